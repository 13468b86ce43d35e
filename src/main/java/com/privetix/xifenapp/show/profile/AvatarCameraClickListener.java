/*
 * Forwards clicks on the avatar dialog's camera option to
 * ZoneEditMyInfoPresenter.onAvatarCameraClick, which dismisses that dialog and starts the camera
 * for REQUEST_CAMERA.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Dialog;
import android.view.View;

/**
 * Binds one presenter and one dialog. Each click calls onAvatarCameraClick on that presenter with
 * the captured dialog.
 */
final class AvatarCameraClickListener implements View.OnClickListener {
  private final ZoneEditMyInfoPresenter owner;

  private final Dialog dialog;

  private AvatarCameraClickListener(ZoneEditMyInfoPresenter owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  /**
   * The constructor is private, so create is the only way to build one; each call returns a new
   * listener.
   */
  public static View.OnClickListener create(ZoneEditMyInfoPresenter owner, Dialog dialog) {
    return new AvatarCameraClickListener(owner, dialog);
  }

  @Override
  public void onClick(View view) {
    this.owner.onAvatarCameraClick(this.dialog, view);
  }
}
