package com.privetix.xifenapp.show.fragment.search;

import android.view.View;

/**
 * Action click listener that holds only the fragment and forwards the clicked view to it.
 */
final /* synthetic */ class UserActionClickListener implements View.OnClickListener {

    private final UserSearchResultFragment fragment;

    private UserActionClickListener(UserSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserSearchResultFragment fragment) {
        return new UserActionClickListener(fragment);
    }

    @Override public void onClick(View view) {
        this.fragment.onDownloadClick(view);
    }
}
