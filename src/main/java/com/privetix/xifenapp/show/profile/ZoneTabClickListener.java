package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Forwards each click to ZoneEditMyInfoPresenter, keeping a
 * strong reference to the presenter.
 */
final class ZoneTabClickListener implements View.OnClickListener {
  private final ZoneEditMyInfoPresenter owner;

  private ZoneTabClickListener(ZoneEditMyInfoPresenter owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(ZoneEditMyInfoPresenter owner) {
    return new ZoneTabClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    this.owner.onRowClick(view);
  }
}
