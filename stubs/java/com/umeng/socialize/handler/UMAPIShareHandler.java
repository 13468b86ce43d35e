// Stand-in for the share SDK's UMAPIShareHandler: shares through the share server with the project's Share* classes.
package com.umeng.socialize.handler;

import android.os.Bundle;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.net.RestAPI;
import com.umeng.socialize.net.base.SocializeReseponse;

public abstract class UMAPIShareHandler extends UMSSOHandler {

    static class ShareParams {
        final ShareContent content;
        final UMShareListener listener;

        ShareParams(ShareContent content, UMShareListener listener) {
            this.content = content;
            this.listener = listener;
        }
    }

    abstract boolean isAuthorize();

    /** Signs in first when needed, then shares. */
    @Override
    public void share(ShareContent content, UMShareListener listener) {
        if (isAuthorize()) {
            doShare(content, listener);
        } else {
            authorize(new ShareAuthListener(this, content, listener));
        }
    }

    void doShare(ShareContent content, UMShareListener listener) {
        QueuedWork.runInBack(new ShareRequestRunnable(this, new ShareParams(content, listener), null));
    }

    /** The content as the edit page left it; there is no edit page here, so extras is null. */
    ShareContent getResult(ShareContent content, Bundle extras) {
        return content;
    }

    /** Runs in the background; the answer reaches the listener on the main thread. */
    void sendShareRequest(ShareContent content, UMShareListener listener) {
        SocializeReseponse response = RestAPI.doShare(getContext(), content, getPlatform());
        if (response == null) {
            QueuedWork.runInMain(new ShareNullResponseRunnable(this, listener, getPlatform()));
        } else if (!response.isOk()) {
            QueuedWork.runInMain(new ShareErrorRunnable(this, listener, getPlatform(), response));
        } else {
            QueuedWork.runInMain(new ShareResultRunnable(this, listener, getPlatform()));
        }
    }
}
