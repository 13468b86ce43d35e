/*
 * Forwards a successful share to the activity held by the ShareHandler through onShared. An error
 * only leaves a trace in the log, and start and cancel are ignored.
 */
package com.privetix.aipaibase.video.show.activity.video;

import com.privetix.aipaibase.share.listener.ShareListener;
import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.base.util.LogUtil;

class ShareCallback implements ShareListener {
    final VideoDetailActivity.ShareHandler shareHandler;

    ShareCallback(VideoDetailActivity.ShareHandler shareHandler) {
        this.shareHandler = shareHandler;
    }

    @Override
    public void onShareSuccess() {
        LogUtil.trace();
        shareHandler.activity.onShared();

    }

    @Override
    public void onShareStart(SharePlatform platform) {

    }

    @Override
    public void onShareError() {
        LogUtil.trace();
    }

    @Override
    public void onShareCancel() {

    }
}
