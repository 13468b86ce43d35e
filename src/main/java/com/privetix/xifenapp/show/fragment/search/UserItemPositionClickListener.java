/*
 * Holds a user row's entity and position from creation. On each click it passes them, with the
 * clicked view, to the fragment's onItemPositionClick, the same target UserItemClickListener uses.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.view.View;

import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;

final class UserItemPositionClickListener implements View.OnClickListener {

    private final UserSearchResultFragment fragment;
    private final SearchResultUserEntity entity;
    private final int position;

    private UserItemPositionClickListener(UserSearchResultFragment fragment,
            SearchResultUserEntity entity, int position) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
    }

    public static View.OnClickListener create(UserSearchResultFragment fragment, SearchResultUserEntity entity, int position) {
        return new UserItemPositionClickListener(fragment, entity, position);
    }

    /**
     * The position is the one captured by create, so a rebound row needs a new listener to report
     * its new position.
     */
    @Override public void onClick(View view) {
        this.fragment.onItemPositionClick(this.entity, this.position, view);
    }
}
