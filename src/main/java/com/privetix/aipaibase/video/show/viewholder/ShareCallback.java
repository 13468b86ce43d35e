package com.privetix.aipaibase.video.show.viewholder;

import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.aipaibase.share.listener.ShareListener;
import com.privetix.base.util.LogUtil;

/**
 * Only a successful share reaches the presenter. A failure is just logged, and start and cancel
 * are ignored.
 */
class ShareCallback implements ShareListener {
  final VideoInfoViewHolder.ShareHandler callback;

  ShareCallback(VideoInfoViewHolder.ShareHandler callback) {
    this.callback = callback;
  }

  @Override
  public void onShareSuccess() {
    LogUtil.trace();
    // Reaches the presenter through the handler's owner, so the owner and its presenter must still
    // be set when sharing finishes.
    callback.owner.presenter.onShareSuccess();
  }

  @Override
  public void onShareError() {
    LogUtil.trace();
  }

  @Override
  public void onShareStart(SharePlatform platform) {
  }

  @Override
  public void onShareCancel() {
  }
}
