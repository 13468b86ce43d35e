package com.privetix.xifenapp.show.fragment.search;

import android.view.View;

/**
 * Header click listener that holds only the fragment and forwards the clicked view to it.
 */
final /* synthetic */ class UserHeaderClickListener implements View.OnClickListener {

    private final UserSearchResultFragment fragment;

    private UserHeaderClickListener(UserSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserSearchResultFragment fragment) {
        return new UserHeaderClickListener(fragment);
    }

    @Override public void onClick(View view) {
        this.fragment.onRetryClick(view);
    }
}
