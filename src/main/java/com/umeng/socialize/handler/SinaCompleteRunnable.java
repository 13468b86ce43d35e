/*
 * Delivers a Sina result map to the listener as onComplete with SHARE_MEDIA.SINA and action 0.
 * Because it is a Runnable, the caller can post it to any thread.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

class SinaCompleteRunnable implements Runnable {
    final UmengSinaHandler sinaHandler;
    final  UMAuthListener listener;
    final HashMap map;
    SinaCompleteRunnable(UmengSinaHandler handler,UMAuthListener listener,HashMap map){
        sinaHandler=handler;
        this.listener=listener;
        this.map=map;
    }

    @Override
    public void run() {
        listener.onComplete(SHARE_MEDIA.SINA, 0, map);
    }
}
