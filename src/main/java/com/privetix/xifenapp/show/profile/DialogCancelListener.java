/*
 * Forwards each click, with its view, to ZoneEditMyInfoPresenter.onDialogCancelClick, passing the
 * dialog captured when create built this listener.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
  private final Dialog dialog;

  private DialogCancelListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new DialogCancelListener(dialog);
  }

  @Override
  public void onClick(View view) {
    ZoneEditMyInfoPresenter.onDialogCancelClick(this.dialog, view);
  }
}
