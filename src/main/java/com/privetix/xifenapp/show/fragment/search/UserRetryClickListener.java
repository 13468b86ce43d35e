/*
 * Forwards a click, together with the clicked view, to UserSearchResultFragment.onRetryClick. The
 * private constructor leaves create() as the only way to build one.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.view.View;

/**
 * Retry click listener that holds only the fragment and forwards the clicked view to it.
 */
final class UserRetryClickListener implements View.OnClickListener {

    private final UserSearchResultFragment fragment;

    private UserRetryClickListener(UserSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserSearchResultFragment fragment) {
        return new UserRetryClickListener(fragment);
    }

    /**
     * Every click goes to the one fragment captured at creation.
     */
    @Override public void onClick(View view) {
        this.fragment.onRetryClick(view);
    }
}
