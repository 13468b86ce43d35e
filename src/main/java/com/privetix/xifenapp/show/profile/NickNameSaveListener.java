/*
 * Click listener for the nickname save button; create is the only way to build one, and it holds
 * the presenter that receives each click with its view.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Forwards each save click to ZoneEditNickPresenter.
 */
final class NickNameSaveListener implements View.OnClickListener {
  private final ZoneEditNickPresenter presenter;

  private NickNameSaveListener(ZoneEditNickPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(ZoneEditNickPresenter presenter) {
    return new NickNameSaveListener(presenter);
  }

  @Override
  public void onClick(View view) {
    this.presenter.onSaveClick(view);
  }
}
