/*
 * Reports a successful share by calling onResult for the stored platform. The handler field is
 * stored but not read, and the listener must be non-null.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultRunnable implements Runnable {
   final UMAPIShareHandler shareHandler;
   final UMShareListener listener;
    final SHARE_MEDIA media;
    ShareResultRunnable(UMAPIShareHandler handler,UMShareListener listener,SHARE_MEDIA platform){
        shareHandler=handler;
        this.listener=listener;
        media=platform;
    }

    @Override
    public void run() {
        listener.onResult(media);
    }
}
