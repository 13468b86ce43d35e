/*
 * Click listener for the password save button; create is the only way to build one, and each click
 * goes with its view to ZoneEditPwdPresenter.onSaveClick.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Each click runs the password save.
 */
final class PasswordSaveListener implements View.OnClickListener {
  private final ZoneEditPwdPresenter presenter;

  private PasswordSaveListener(ZoneEditPwdPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(ZoneEditPwdPresenter presenter) {
    return new PasswordSaveListener(presenter);
  }

  @Override
  public void onClick(View view) {
    this.presenter.onSaveClick(view);
  }
}
