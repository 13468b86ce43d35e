/*
 * Forwards each click, with its view, to ZoneEditMyInfoPresenter.onDialogDismissClick, passing the
 * dialog captured when create built this listener.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
  private final Dialog dialog;

  private DialogDismissListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new DialogDismissListener(dialog);
  }

  @Override
  public void onClick(View view) {
    ZoneEditMyInfoPresenter.onDialogDismissClick(this.dialog, view);
  }
}
