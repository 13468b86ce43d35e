/*
 * Follows a Sina login with a user-info fetch. On completion, SinaUserInfoRunnable is queued in
 * the background and calls sinaHandler.getPlatformInfo with the wrapped listener. The auth map is
 * not forwarded. Cancel and error pass straight through with their platform and action.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import java.util.Map;

class SinaAuthListener implements UMAuthListener {
    final UmengSinaHandler sinaHandler;
    final UMAuthListener listener;
    SinaAuthListener(UmengSinaHandler handler,UMAuthListener listener){
        sinaHandler=handler;
        this.listener=listener;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        listener.onCancel(platform, action);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map data) {
        QueuedWork.runInBack(new SinaUserInfoRunnable(this));
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        listener.onError(platform, action, t);
    }
}
