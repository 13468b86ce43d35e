/*
 * Click listener that holds one MyZonePresenter and passes every click, together with the clicked
 * view, to its onClickZoneChat.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Forwards clicks on the zone's chat button to MyZonePresenter.onClickZoneChat.
 */
final class ZoneChatClickListener implements View.OnClickListener {
    private final MyZonePresenter presenter;

    private ZoneChatClickListener(MyZonePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The private constructor leaves this factory as the only way to build a listener.
     */
    public static View.OnClickListener create(MyZonePresenter presenter) {
        return new ZoneChatClickListener(presenter);
    }

    @Override
    public void onClick(View view) {
        presenter.onClickZoneChat(view);
    }
}
