/*
 * Receives the outcome of one user search request and applies it to the presenter's state and
 * view. onStart sets the loading flag that blocks new requests, and onFinish clears it. In
 * between, onSuccess, onEmpty or onError update the list and the loading, error and empty views.
 * The reload flag is fixed per request and decides whether results replace or extend the list.
 */
package com.privetix.xifenapp.show.search;

import com.privetix.base.util.LogUtil;
import com.privetix.bus.BusHelper;
import com.privetix.xifenapp.data.search.SearchCallbacks;
import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;
import com.privetix.xifenapp.data.search.event.SearchResultsRefreshEvent;

import java.util.List;

class UserSearchCallback implements SearchCallbacks.UserSearchListener {
    final UserSearchPresenter presenter;
    final boolean reload;

    UserSearchCallback(UserSearchPresenter presenter,
            boolean reload) {
        this.presenter = presenter;
        this.reload = reload;
    }

    @Override
    public void onSuccess(List<SearchResultUserEntity> results, int count) {
        LogUtil.log();
        presenter.mView.showLoading(false);
        presenter.mView.showError(false);
        presenter.mView.showEmpty(false);
        if (reload) {
            presenter.users.clear();
        }
        presenter.users.addAll(results);
        // count is the total reported with the page. Taking the maximum keeps the shown total from
        // dropping below what is loaded: 25 users loaded with count 20 shows 25.
        presenter.totalCount = Math.max(presenter.users.size(), count);
        presenter.mView.setResultCount(presenter.totalCount);
        presenter.wrapperAdapter.notifyDataSetChanged();
        // The page advances only on success, so after an error the same page number is requested
        // again.
        presenter.page++;
    }

    @Override
    public void onStart() {
        presenter.loading = true;
    }

    @Override
    public void onError() {
        LogUtil.log();
        presenter.mView.showError(false);
        presenter.mView.showEmpty(false);
        presenter.mView.showLoading(false);
        // The error view shows only when nothing is listed; a failed later page leaves the loaded
        // users visible.
        if (presenter.users.isEmpty()) {
            presenter.mView.showError(true);
        }
    }

    @Override
    public void onEmpty() {
        LogUtil.log();
        presenter.mView.showLoading(false);
        // An empty first load shows the empty state and resets the page. An empty later page marks
        // the end, which makes the load-more listener stop asking.
        if (presenter.users.isEmpty()) {
            presenter.mView.showEmpty(true);
            presenter.page = 1;
        } else {
            presenter.endReached = true;
            presenter.mView.showLoadingMore(false);
            presenter.mView.showNoMoreData(true);
        }
    }

    @Override
    public void onFinish() {
        LogUtil.log();
        // Releases the request guard, then runs a refresh asked for meanwhile or tells the search
        // bar that results have come back.
        presenter.loading = false;
        if (presenter.refreshPending) {
            presenter.refreshPending = false;
            presenter.refresh();
            return;
        }
        BusHelper.post(new SearchResultsRefreshEvent());
    }
}
