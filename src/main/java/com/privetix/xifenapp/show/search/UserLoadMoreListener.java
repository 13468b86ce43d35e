/*
 * Reacts to the user list's load-more footer. When the footer appears it shows either the
 * no-more-data view or the loading-more view, depending on endReached. When few items remain it
 * asks the presenter for the next page.
 */
package com.privetix.xifenapp.show.search;

import com.privetix.base.util.LogUtil;
import com.privetix.ui.list.adapter.wrapper.LoadMoreWrapper;

class UserLoadMoreListener implements LoadMoreWrapper.OnLoadMoreListener {
    final UserSearchPresenter presenter;

    UserLoadMoreListener(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMoreShown() {
        // An empty list has nothing to page, so the footer views are left as they are.
        if (presenter.users.isEmpty()) {
            return;
        }
        if (presenter.endReached) {
            presenter.mView.showNoMoreData(true);
            presenter.mView.showLoadingMore(false);
        } else {
            presenter.mView.showLoadingMore(true);
            presenter.mView.showNoMoreData(false);
        }
    }

    // Loads the next page when a short list is shown or few items are left
    @Override
    public void onRemainingItems(int itemsLeft) {
        LogUtil.log(itemsLeft);
        // With more than 5 users, a load needs 5 or fewer items left: 20 users with 8 left
        // returns, with 4 left it loads. With 1 to 5 users any call loads unless the end is
        // reached. An empty list never loads.
        if (presenter.users.isEmpty() || presenter.users.size() > 5) {
            if (itemsLeft > 5) {
                return;
            }
            LogUtil.log();
            if (presenter.users.isEmpty() || presenter.endReached) {
                return;
            }
        } else if (presenter.endReached) {
            return;
        }
        // loadUsers returns at once while a request runs, so repeated calls during scrolling start
        // only one request.
        presenter.loadUsers(false);
    }
}
