/*
 * Chains a QQ login into a user-info fetch. Once authorization completes,
 * qqHandler.getPlatformInfo is called with the wrapped listener and the auth map is ignored.
 * Errors and cancels are forwarded to the same listener.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class QQPlatformInfoListener implements UMAuthListener {
    final UMQQSsoHandler qqHandler;
    final UMAuthListener listener;

    QQPlatformInfoListener(UMQQSsoHandler handler, UMAuthListener listener) {
        qqHandler = handler;
        this.listener = listener;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        qqHandler.getPlatformInfo(listener);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // The incoming platform and action are dropped; QQ and 2 are reported instead.
        this.listener.onError(SHARE_MEDIA.QQ, 2, t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        this.listener.onCancel(SHARE_MEDIA.QQ, 2);
    }
}
