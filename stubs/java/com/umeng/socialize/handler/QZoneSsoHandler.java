// Stand-in for the share SDK's QZoneSsoHandler: QZone sign-in and share through the project's QZone* classes.
package com.umeng.socialize.handler;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.net.PlatformTokenUploadReq;
import com.umeng.socialize.net.RestAPI;
import com.umeng.socialize.utils.Log;

public class QZoneSsoHandler extends UMTencentSSOHandler {
    UMShareListener mShareListener;
    UMAuthListener mAuthListener;

    @Override
    SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QZONE;
    }

    @Override
    public void authorize(UMAuthListener listener) {
        mAuthListener = listener;
        mTencent.login(mWeakAct.get(), "all", new QZoneAuthListener(this));
    }

    @Override
    void uploadAuthData(Bundle data) {
        QueuedWork.runInBack(() -> {
            PlatformTokenUploadReq req = new PlatformTokenUploadReq(mContext);
            req.addStringParams("to", "qzone");
            req.addStringParams("usid", data.getString("uid"));
            req.addStringParams("access_token", data.getString("access_token"));
            req.addStringParams("expires_in", data.getString("expires_in"));
            Log.e("upload token resp = " + RestAPI.uploadPlatformToken(req));
        });
    }

    IUiListener getmShareListener(UMShareListener listener) {
        return new QZoneShareListener(this, listener);
    }

    /** Content without a link is published as a mood; content with one is shared. */
    @Override
    public void share(ShareContent content, UMShareListener listener) {
        mShareListener = listener;
        Bundle params = shareParams(content);
        QueuedWork.runInMain(content.mTargetUrl == null ? new QZonePublishRunnable(this, params)
                : new QZoneShareRunnable(this, params));
    }
}
