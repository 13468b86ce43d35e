/*
 * Click listener that holds one MyZonePresenter and passes every click, with the clicked view, to
 * onFollowClick.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Forwards clicks on the zone's fans button to MyZonePresenter.onFollowClick.
 */
final class FollowClickListener implements View.OnClickListener {
    private final MyZonePresenter presenter;

    private FollowClickListener(MyZonePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The private constructor leaves this factory as the only way to build a listener.
     */
    public static View.OnClickListener create(MyZonePresenter presenter) {
        return new FollowClickListener(presenter);
    }

    @Override
    public void onClick(View view) {
        presenter.onFollowClick(view);
    }
}
