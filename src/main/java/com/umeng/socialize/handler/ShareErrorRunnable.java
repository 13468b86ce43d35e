/*
 * Turns a failed share response into an onError call for the stored platform. The error is a
 * SocializeException built from the response's mStCode and mMsg. Because it is a Runnable, the
 * caller chooses the thread. The handler field is not read.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.SocializeException;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.base.SocializeReseponse;

class ShareErrorRunnable implements Runnable {
    final UMAPIShareHandler shareHandler;
    final UMShareListener listener;
    final SHARE_MEDIA media;
    final SocializeReseponse response;
    ShareErrorRunnable(UMAPIShareHandler handler,UMShareListener listener,SHARE_MEDIA platform,SocializeReseponse rsp){
        shareHandler=handler;
        this.listener=listener;
        media=platform;
        response=rsp;
    }

    @Override
    public void run() {
        listener.onError(media, new SocializeException(response.mStCode, response.mMsg));
    }
}
