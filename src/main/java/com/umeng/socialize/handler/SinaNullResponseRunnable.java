/*
 * Reports a missing Sina response as onError for SHARE_MEDIA.SINA with action 0 and the message
 * "resp = null". The handler field is not read.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class SinaNullResponseRunnable implements Runnable {
    final UmengSinaHandler sinaHandler;
    final UMAuthListener listener;
    SinaNullResponseRunnable(UmengSinaHandler handler,UMAuthListener listener){
        sinaHandler=handler;
        this.listener=listener;
    }

    @Override
    public void run() {
        listener.onError(SHARE_MEDIA.SINA, 0, new Throwable("resp = null"));
    }
}
