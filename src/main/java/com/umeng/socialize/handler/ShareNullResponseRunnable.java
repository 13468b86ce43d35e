/*
 * Reports a share that got no server response, by calling onError for the stored platform with a
 * SocializeException whose message is "response is null". The handler field is stored but not
 * read.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.SocializeException;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareNullResponseRunnable implements Runnable {
    final UMAPIShareHandler shareHandler;
    final UMShareListener listener;
    final SHARE_MEDIA media;
    ShareNullResponseRunnable(UMAPIShareHandler handler,UMShareListener listener,SHARE_MEDIA platform){
        shareHandler=handler;
        this.listener=listener;
        media=platform;
    }

    @Override
    public void run() {
        listener.onError(media, new SocializeException("response is null"));
    }
}
