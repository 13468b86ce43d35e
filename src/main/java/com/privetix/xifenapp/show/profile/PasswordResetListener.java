package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Despite its name, each click runs the password save.
 */
final class PasswordResetListener implements View.OnClickListener {
  private final ZoneEditPwdPresenter presenter;

  private PasswordResetListener(ZoneEditPwdPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(ZoneEditPwdPresenter presenter) {
    return new PasswordResetListener(presenter);
  }

  @Override
  public void onClick(View view) {
    this.presenter.onSaveClick(view);
  }
}
