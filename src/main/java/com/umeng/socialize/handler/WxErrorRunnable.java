/*
 * Reports a WeChat failure as onError for SHARE_MEDIA.WEIXIN with action 2, using the stored
 * message as the Throwable text. The handler field is not read.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class WxErrorRunnable implements Runnable {
    final UMWXHandler wxHandler;
    final  UMAuthListener listener;
    final String message;
    WxErrorRunnable(UMWXHandler handler,UMAuthListener listener,String message){
        wxHandler=handler;
        this.listener=listener;
        this.message=message;
    }

    @Override
    public void run() {
        listener.onError(SHARE_MEDIA.WEIXIN, 2, new Throwable(message));
    }
}
