/*
 * Sends a click to the fragment's onItemViewClick with the entity captured at creation; unlike the
 * position listeners, it holds no row index.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.view.View;

import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;

final class UserItemViewClickListener implements View.OnClickListener {

    private final UserSearchResultFragment fragment;
    private final SearchResultUserEntity entity;

    private UserItemViewClickListener(UserSearchResultFragment fragment,
            SearchResultUserEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    /**
     * Factory for the private constructor; it returns the listener typed as View.OnClickListener.
     */
    public static View.OnClickListener create(UserSearchResultFragment fragment, SearchResultUserEntity entity) {
        return new UserItemViewClickListener(fragment, entity);
    }

    @Override public void onClick(View view) {
        this.fragment.onItemViewClick(this.entity, view);
    }
}
