/*
 * Forwards clicks on the avatar dialog's album option to
 * ZoneEditMyInfoPresenter.onAvatarAlbumClick, which dismisses that dialog and starts an image
 * picker for REQUEST_PICTURE.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Dialog;
import android.view.View;

/**
 * Binds one presenter and one dialog. Each click calls onAvatarAlbumClick on that presenter with
 * the captured dialog.
 */
final class AvatarAlbumClickListener implements View.OnClickListener {
  private final ZoneEditMyInfoPresenter owner;

  private final Dialog dialog;

  private AvatarAlbumClickListener(ZoneEditMyInfoPresenter owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  /**
   * The constructor is private, so create is the only way to build one; each call returns a new
   * listener.
   */
  public static View.OnClickListener create(ZoneEditMyInfoPresenter owner, Dialog dialog) {
    return new AvatarAlbumClickListener(owner, dialog);
  }

  @Override
  public void onClick(View view) {
    this.owner.onAvatarAlbumClick(this.dialog, view);
  }
}
