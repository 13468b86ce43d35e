/*
 * Click listener that holds one ZoneEditPwdPresenter and passes every click, with the clicked
 * view, to its onForgotPasswordClick.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

/**
 * Each click opens the reset-password screen through onForgotPasswordClick.
 */
final class ForgotPasswordClickListener implements View.OnClickListener {
  private final ZoneEditPwdPresenter presenter;

  private ForgotPasswordClickListener(ZoneEditPwdPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The private constructor leaves this factory as the only way to build a listener.
   */
  public static View.OnClickListener create(ZoneEditPwdPresenter presenter) {
    return new ForgotPasswordClickListener(presenter);
  }

  @Override
  public void onClick(View view) {
    this.presenter.onForgotPasswordClick(view);
  }
}
