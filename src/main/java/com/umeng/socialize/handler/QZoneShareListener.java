/*
 * Maps the Tencent SDK's share callbacks to a UMShareListener for SHARE_MEDIA.QZONE, and drops
 * each callback when the listener is null. Success ignores the response object, and an error keeps
 * only the SDK's errorMessage as a Throwable. The handler reference is stored but not read here.
 */
package com.umeng.socialize.handler;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QZoneShareListener implements IUiListener {
    final QZoneSsoHandler qzoneHandler;
    final UMShareListener listener;
    QZoneShareListener(QZoneSsoHandler handler,UMShareListener listener){
        qzoneHandler=handler;
        this.listener=listener;
    }
    @Override
    public void onComplete(Object response) {
        if(listener!=null){
            listener.onResult(SHARE_MEDIA.QZONE);
        }
    }
    @Override
    public void onError(UiError error) {
        if(listener!=null){
            listener.onError(SHARE_MEDIA.QZONE,new Throwable(error.errorMessage));
        }
    }
    @Override
    public void onCancel() {
        if(listener!=null){
            listener.onCancel(SHARE_MEDIA.QZONE);
        }
    }
}
