package com.privetix.aipaibase.video.show.viewholder;

import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.aipaibase.share.listener.ShareListener;
import com.privetix.base.util.LogUtil;

/**
 * Only a successful share reaches the page. A failure is just logged, and start and cancel
 * are ignored.
 */
class ShareCallback implements ShareListener {
  final VideoInfoViewHolder.ShareHandler shareHandler;

  ShareCallback(VideoInfoViewHolder.ShareHandler shareHandler) {
    this.shareHandler = shareHandler;
  }

  @Override
  public void onShareSuccess() {
    LogUtil.trace();
    // Reaches the page through the handler's owner, so the owner and its callback must still
    // be set when sharing finishes.
    shareHandler.owner.callback.onShareSuccess();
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
