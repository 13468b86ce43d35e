/*
 * Shows user search results in a vertical list that loads more pages as the user scrolls. present
 * builds the adapter chain (row adapter, LoadMoreWrapper, load-more and scroll listeners) and
 * starts the first load. Later pages come from UserLoadMoreListener, and new keywords arrive
 * through the base class's bus handler, which calls refresh. Every request goes through loadUsers,
 * whose loading guard is set and cleared by UserSearchCallback.
 */
package com.privetix.xifenapp.show.search;

import android.support.v7.widget.LinearLayoutManager;

import com.privetix.base.util.LogUtil;
import com.privetix.ui.list.adapter.wrapper.LoadMoreWrapper;
import com.privetix.xifenapp.data.search.SearchApi;
import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;
import com.privetix.xifenapp.show.view.search.UserSearchView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserSearchPresenter extends SearchListPresenter<UserSearchView, Object> {
    /**
     * The adapter gets this same list, and the callback clears and adds to it in place, so it must
     * be changed in place rather than replaced.
     */
    List<SearchResultUserEntity> users = new ArrayList<>();

    @Inject
    public UserSearchPresenter() {
    }

    @Override
    public void present() {
        // setupList must come before any load, because the callbacks notify the wrapperAdapter it
        // creates.
        setupList();
        mView.showLoading(true);
        mView.showError(false);
        mView.showEmpty(false);
        loadUsers(false);
    }

    // =========================================================
    // For requesting results
    // =========================================================
    void loadUsers(boolean reload) {
        // A call made during a running request is dropped, not queued; only refresh records a
        // pending reload.
        if (loading) {
            return;
        }
        LogUtil.log(keyword);
        SearchApi.searchUsers(keyword, page, new UserSearchCallback(this, reload));
    }

    // =========================================================
    // For Adapter
    // =========================================================
    private void setupList() {
        adapter = new UserResultAdapter(this, mView.getContext(), mView.getItemLayoutId(),
                users);
        wrapperAdapter = new LoadMoreWrapper<>(adapter, mView.getListView());
        wrapperAdapter.setLoadMoreView(mView.getLoadMoreView());
        mView.showLoadingMore(false);
        mView.showNoMoreData(false);
        wrapperAdapter.setOnLoadMoreListener(new UserLoadMoreListener(this));
        scrollListener = new UserTopScrollListener(this);
        layoutManager = new LinearLayoutManager(mView.getContext());
        mView.setupRecyclerView(wrapperAdapter, layoutManager, scrollListener);
    }

    public void refreshEmptyState() {
        // The loading view shows only when no users are listed, so reloading does not cover
        // results already shown.
        mView.showLoading(users.size() == 0);
        loadUsers(false);
    }

    // =========================================================
    // For refreshing search results
    // =========================================================
    @Override
    public void refresh() {
        // A refresh during a load is deferred: the callback's onFinish sees refreshPending and
        // calls refresh again once the load ends.
        if (loading) {
            refreshPending = true;
            return;
        }
        // Resetting page and endReached, then loading with reload true, makes the next success
        // replace the list with page 1.
        page = 1;
        endReached = false;
        loadUsers(true);
    }

    @Override
    public void clearResults() {
        users.clear();
        wrapperAdapter.notifyDataSetChanged();
    }
}
