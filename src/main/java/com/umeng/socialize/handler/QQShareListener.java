/*
 * Forwards the Tencent SDK's share callbacks to a UMShareListener, always tagged SHARE_MEDIA.QQ.
 * The response payload is ignored, and an error keeps only the SDK's errorMessage. Unlike the auth
 * listener it releases nothing on the handler.
 */
package com.umeng.socialize.handler;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QQShareListener implements IUiListener {
    final UMQQSsoHandler qqHandler;
    final UMShareListener listener;

    QQShareListener(UMQQSsoHandler handler, UMShareListener listener) {
        qqHandler = handler;
        this.listener = listener;
    }

    @Override
    public void onError(UiError error) {
        listener.onError(SHARE_MEDIA.QQ, new Throwable(error.errorMessage));
    }

    @Override
    public void onCancel() {
        listener.onCancel(SHARE_MEDIA.QQ);
    }

    @Override
    public void onComplete(Object response) {
        listener.onResult(SHARE_MEDIA.QQ);
    }
}
