// Stand-in for the share SDK's UmengSinaHandler: Weibo sign-in, profile and share through the project's Sina* classes.
package com.umeng.socialize.handler;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.net.RestAPI;
import com.umeng.socialize.net.UserInfoResponse;

import java.util.Map;

public class UmengSinaHandler extends UMAPIShareHandler {
    SinaPreferences sinaPreferences;

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        sinaPreferences = new SinaPreferences(mContext, SHARE_MEDIA.SINA.toString());
    }

    @Override
    SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.SINA;
    }

    @Override
    boolean isAuthorize() {
        return sinaPreferences.isAuthValid();
    }

    /** Opens the sign-in page; a completed sign-in uploads its token before the listener hears it. */
    @Override
    public void authorize(UMAuthListener listener) {
        QueuedWork.runInMain(new SinaOauthRunnable(this, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                uploadAuthData(bundle);
                if (listener != null) {
                    listener.onComplete(platform, action, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null) {
                    listener.onError(platform, action, t);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onCancel(platform, action);
                }
            }
        }));
    }

    void uploadAuthData(Bundle data) {
        QueuedWork.runInBack(new SinaTokenUploadRunnable(this, data));
    }

    @Override
    public void deleteAuth(UMAuthListener listener) {
        sinaPreferences.delete();
        QueuedWork.runInMain(() -> listener.onComplete(SHARE_MEDIA.SINA, 1, null));
    }

    @Override
    public void getPlatformInfo(UMAuthListener listener) {
        if (!isAuthorize()) {
            authorize(new SinaAuthListener(this, listener));
            return;
        }
        Map<String, String> auth = sinaPreferences.getAuthData();
        QueuedWork.runInBack(() -> {
            UserInfoResponse response = RestAPI.getUserInfo(mContext, SHARE_MEDIA.SINA, auth);
            if (response == null) {
                QueuedWork.runInMain(new SinaNullResponseRunnable(this, listener));
            } else if (!response.isOk()) {
                QueuedWork.runInMain(new SinaUserInfoErrorRunnable(this, listener, response));
            } else {
                QueuedWork.runInMain(new SinaCompleteRunnable(this, listener, response.mInfo));
            }
        });
    }
}
