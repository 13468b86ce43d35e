/*
 * Lets an API share wait for authorization. When auth completes, a ShareAuthCompleteRunnable
 * holding this listener is queued in the background through QueuedWork.runInBack. Through this
 * listener it reaches the handler, the content and the share listener. Auth errors and cancels go
 * straight to the share listener with the platform, but the auth action is dropped.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {
    final ShareContent content;
    final UMAPIShareHandler shareHandler;
    final UMShareListener listener;
    ShareAuthListener(UMAPIShareHandler handler,ShareContent shareContent,UMShareListener listener){
        shareHandler=handler;
        content=shareContent;
        this.listener=listener;
    }
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The auth result map is not passed on; the queued runnable works only from the fields of
        // this object.
        QueuedWork.runInBack(new ShareAuthCompleteRunnable(this));
    }
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        listener.onError(platform, t);
    }
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        listener.onCancel(platform);
    }
}
