/*
 * Reacts to the result of a follow request for one user row. A true result marks the entity as
 * followed and redraws only that row; a false result or a failure changes nothing.
 */
package com.privetix.xifenapp.show.fragment.search;

import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;

    class FollowCallback extends BaseCallback {

        final UserSearchResultFragment fragment;
        final SearchResultUserEntity entity;
        final int position;

        FollowCallback(UserSearchResultFragment fragment, SearchResultUserEntity entity, int position) {
            this.fragment = fragment;
            this.entity = entity;
            this.position = position;
        }

        @Override public void onSuccess(Object result) {
            handleResult((Boolean) result);
        }

        public void handleResult(Boolean success) {
            if (success) {
                entity.setIsFans(true);
                // Only this one position is refreshed, so position must still index this entity in
                // the adapter when the reply arrives.
                fragment.recyclerView.getAdapter().notifyItemChanged(position);
            }
        }

        @Override public void onFailure(int code, String msg) {

        }

    }
