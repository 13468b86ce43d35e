/*
 * Completes an API share in two steps. First getResult derives the final ShareContent from the
 * params' content and the extra Bundle. Then sendShareRequest sends it with the params' listener.
 * Both steps run on whatever thread runs this Runnable.
 */
package com.umeng.socialize.handler;

import android.os.Bundle;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.utils.Log;

class ShareRequestRunnable implements Runnable {
    final UMAPIShareHandler shareHandler;
    final UMAPIShareHandler.ShareParams shareParams;
    final Bundle bundle;
    ShareRequestRunnable(UMAPIShareHandler handler,UMAPIShareHandler.ShareParams shareParams,Bundle extra){
        shareHandler=handler;
        this.shareParams=shareParams;
        bundle=extra;
    }

    @Override
    public void run() {
        ShareContent content = shareHandler.getResult(shareParams.content,bundle);
        shareHandler.sendShareRequest(content, shareParams.listener);
        Log.d("act", "sent share request");
    }
}
