/*
 * Click listener that holds one MyZonePresenter and passes every click, together with the clicked
 * view, to its onClickIdolHint.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Forwards clicks on the zone's idol count to MyZonePresenter.onClickIdolHint.
 */
final class IdolHintClickListener implements View.OnClickListener {
    private final MyZonePresenter presenter;

    private IdolHintClickListener(MyZonePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The private constructor leaves this factory as the only way to build a listener.
     */
    public static View.OnClickListener create(MyZonePresenter presenter) {
        return new IdolHintClickListener(presenter);
    }

    @Override
    public void onClick(View view) {
        presenter.onClickIdolHint(view);
    }
}
