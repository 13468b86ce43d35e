/*
 * Carries one user row (fragment, entity and position) into an unfollow confirmation dialog.
 */
package com.privetix.xifenapp.show.fragment.search;

import com.privetix.base.tools.dialog.listener.DialogClickListener;
import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;

    class UnfollowDialogListener implements DialogClickListener {

        final UserSearchResultFragment fragment;
        final SearchResultUserEntity entity;
        final int position;

        UnfollowDialogListener(UserSearchResultFragment fragment, SearchResultUserEntity entity, int position) {
            this.fragment = fragment;
            this.entity = entity;
            this.position = position;
        }


        @Override public void onClickLeft() {
            // The left button sends the unfollow request with the user's bid as a string. It
            // passes this listener to UnfollowCallback so the reply updates the same entity and
            // row. The right button does nothing.
            fragment.accountManager.getRelationManager().unfollow(fragment.getContext(), entity.getBid() + "", new UnfollowCallback(this));
        }

        @Override public void onClickRight() {

        }
    }
