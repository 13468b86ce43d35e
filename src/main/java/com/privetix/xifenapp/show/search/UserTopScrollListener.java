/*
 * Hands each top-of-list change from TopScrollListener to UserSearchPresenter's view.
 */
package com.privetix.xifenapp.show.search;

import com.privetix.ui.pulltorefresh.TopScrollListener;

/**
 * Only reports whether the list is at the top. It never reloads.
 */
class UserTopScrollListener extends TopScrollListener {
    final UserSearchPresenter presenter;

    UserTopScrollListener(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTop(boolean top) {
        // Reads presenter.mView on each call, so it reaches whatever view the presenter holds at
        // that moment.
        presenter.mView.setListAtTop(top);
    }
}
