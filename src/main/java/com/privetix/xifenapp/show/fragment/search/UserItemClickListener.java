/*
 * Forwards a click on a user search row to the fragment's onItemPositionClick, with the entity and
 * position fixed when the listener was made.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.view.View;

import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;

final class UserItemClickListener implements View.OnClickListener {

    private final UserSearchResultFragment fragment;
    private final SearchResultUserEntity entity;
    private final int position;

    /**
     * The constructor is private, so create is the only way to get an instance, returned as a
     * plain View.OnClickListener.
     */
    private UserItemClickListener(UserSearchResultFragment fragment, SearchResultUserEntity entity, int position) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
    }

    public static View.OnClickListener create(UserSearchResultFragment fragment, SearchResultUserEntity entity, int position) {
        return new UserItemClickListener(fragment, entity, position);
    }

    @Override public void onClick(View view) {
        this.fragment.onItemPositionClick(this.entity, this.position, view);
    }
}
