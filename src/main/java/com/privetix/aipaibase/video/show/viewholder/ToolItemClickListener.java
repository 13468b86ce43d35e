/*
 * Handles a tap on a video's tool item: it records a fixed click event through ApMobileSDK, then
 * hands the entity's videoToolItem to the owning holder.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.view.View;

import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aprsdk.ApMobileSDK;

class ToolItemClickListener implements View.OnClickListener {
  final VideoInfoViewHolder owner;
  final VideoDetailEntity entity;

  ToolItemClickListener(VideoInfoViewHolder owner, VideoDetailEntity entity) {
    this.owner = owner;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    ApMobileSDK.newInstance().clickEvent("60000173");
    // The field is read at click time, so whatever item the entity holds at that moment is the one
    // passed on.
    owner.onToolItemClick(entity.videoToolItem);
  }
}
