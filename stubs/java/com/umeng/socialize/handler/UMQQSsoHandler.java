// Stand-in for the share SDK's UMQQSsoHandler: QQ sign-in, profile and share through the project's QQ* classes.
package com.umeng.socialize.handler;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import java.util.Map;

public class UMQQSsoHandler extends UMTencentSSOHandler {
    Bundle mParams;
    IUiListener mShareListener;
    /** The platform this handler is set up for; token uploads need it. */
    SHARE_MEDIA config = SHARE_MEDIA.QQ;

    @Override
    SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QQ;
    }

    @Override
    public void authorize(UMAuthListener listener) {
        mTencent.login(mWeakAct.get(), "all", new QQAuthListener(this, listener));
    }

    @Override
    void uploadAuthData(Bundle data) {
        QueuedWork.runInBack(new QQTokenUploadRunnable(this, data));
    }

    /** Lets go of the activity once a sign-in has ended. */
    void releaseRefernce() {
        mWeakAct.clear();
    }

    @Override
    public void getPlatformInfo(UMAuthListener listener) {
        if (!qqPreferences.isAuthValid()) {
            authorize(new QQPlatformInfoListener(this, listener));
            return;
        }
        // Builds the profile from the stored sign-in, where the SDK asks the QQ servers for the
        // user's profile.
        Map<String, String> info = qqPreferences.getAuthData();
        info.put("screen_name", "qq_" + info.get("openid").substring(0, 6));
        QueuedWork.runInMain(() -> listener.onComplete(SHARE_MEDIA.QQ, 2, info));
    }

    @Override
    public void share(ShareContent content, UMShareListener listener) {
        mShareListener = new QQShareListener(this, listener);
        mParams = shareParams(content);
        QueuedWork.runInMain(new QQShareRunnable(this));
    }
}
