/*
 * Reports a failed Sina user-info response as onError for SHARE_MEDIA.SINA with action 0, using
 * the response's mMsg as the Throwable message. The response must be non-null, and the handler
 * field is not read.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.UserInfoResponse;

class SinaUserInfoErrorRunnable implements Runnable {
    final UmengSinaHandler sinaHandler;
    final  UMAuthListener listener;
    final UserInfoResponse response;
    SinaUserInfoErrorRunnable(UmengSinaHandler handler,UMAuthListener listener,UserInfoResponse response){
        sinaHandler=handler;
        this.listener=listener;
        this.response=response;
    }

    @Override
    public void run() {
        listener.onError(SHARE_MEDIA.SINA, 0, new Throwable(response.mMsg));
    }
}
