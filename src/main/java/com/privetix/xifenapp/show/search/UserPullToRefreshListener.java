package com.privetix.xifenapp.show.search;

import com.privetix.ui.pulltorefresh.TopScrollListener;

/**
 * Only reports whether the list is at the top. It never reloads.
 */
class UserPullToRefreshListener extends TopScrollListener {
    final UserSearchPresenter presenter;

    UserPullToRefreshListener(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTop(boolean top) {
        presenter.mView.setListAtTop(top);
    }
}
