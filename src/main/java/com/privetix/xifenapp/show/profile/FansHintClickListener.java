/*
 * Click listener that holds one MyZonePresenter and passes every click, together with the clicked
 * view, to its onClickFanHint.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Forwards clicks on the zone's fans count to MyZonePresenter.onClickFanHint.
 */
final class FansHintClickListener implements View.OnClickListener {
    private final MyZonePresenter presenter;

    private FansHintClickListener(MyZonePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The private constructor leaves this factory as the only way to build a listener.
     */
    public static View.OnClickListener create(MyZonePresenter presenter) {
        return new FansHintClickListener(presenter);
    }

    @Override
    public void onClick(View view) {
        presenter.onClickFanHint(view);
    }
}
