/*
 * Forwards each click, with its view, to the owning VideoInfoViewHolder's onDetailClick; the
 * static create factory is the only way to build one.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
  private final VideoInfoViewHolder owner;

  private DetailClickListener(VideoInfoViewHolder owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(VideoInfoViewHolder owner) {
    return new DetailClickListener(owner);
  }

  @Override
  public void onClick(View v) {
    owner.onDetailClick(v);
  }
}
