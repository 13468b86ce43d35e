/*
 * Forwards each of the four share events to the wrapped listener unchanged and skips them when
 * that listener is null, so the share sheet gets a non-null listener even when the caller passes
 * none.
 */
package com.privetix.aipaibase.share.video;

import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.aipaibase.share.listener.ShareListener;

final class VideoShareCallback implements ShareListener {
    final ShareListener listener;

    VideoShareCallback(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShareSuccess() {
        if (listener != null)
            listener.onShareSuccess();
    }

    @Override
    public void onShareError() {
        if (listener != null)
            listener.onShareError();
    }

    @Override
    public void onShareStart(SharePlatform platform) {
        if (listener != null)
            listener.onShareStart(platform);
    }

    @Override
    public void onShareCancel() {
        if (listener != null)
            listener.onShareCancel();
    }
}
