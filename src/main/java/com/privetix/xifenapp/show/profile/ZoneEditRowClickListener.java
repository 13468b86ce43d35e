/*
 * Adapts View clicks to ZoneEditMyInfoPresenter: each onClick passes the clicked view unchanged to
 * the presenter's onRowClick.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Forwards each click to ZoneEditMyInfoPresenter, keeping a
 * strong reference to the presenter.
 */
final class ZoneEditRowClickListener implements View.OnClickListener {
  private final ZoneEditMyInfoPresenter owner;

  /**
   * Private, so instances come only from create(), which returns the plain View.OnClickListener
   * type.
   */
  private ZoneEditRowClickListener(ZoneEditMyInfoPresenter owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(ZoneEditMyInfoPresenter owner) {
    return new ZoneEditRowClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    this.owner.onRowClick(view);
  }
}
