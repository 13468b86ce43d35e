// Stand-in for the share SDK's UMWXHandler: the WeChat app answers as Config.reply says, no network.
package com.umeng.socialize.handler;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMWXHandler extends UMSSOHandler {
    private final SHARE_MEDIA platform;
    private Map<String, String> auth;

    public UMWXHandler(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    @Override
    SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * Asks no WeChat app or server, unlike the SDK. A completed sign-in gets fresh random tokens
     * and the same Config.accountId ids each time.
     */
    @Override
    public void authorize(UMAuthListener listener) {
        int reply = Config.reply;
        if (reply == Config.REPLY_COMPLETE) {
            HashMap<String, String> data = new HashMap<>();
            String openid = Config.accountId(mContext, "weixin");
            data.put("openid", openid);
            data.put("uid", openid);
            data.put("unionid", Config.accountId(mContext, "weixin-union"));
            data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            data.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            data.put("expires_in", "7200");
            auth = data;
            QueuedWork.runInMain(() -> listener.onComplete(platform, 0, data));
            QueuedWork.runInBack(new WxTokenUploadRunnable(this, data));
        } else if (reply == Config.REPLY_CANCEL) {
            QueuedWork.runInMain(() -> listener.onCancel(platform, 0));
        } else {
            QueuedWork.runInMain(() -> listener.onError(platform, 0, new Throwable("WeChat refused")));
        }
    }

    @Override
    public void deleteAuth(UMAuthListener listener) {
        auth = null;
        QueuedWork.runInMain(() -> listener.onComplete(platform, 1, null));
    }

    @Override
    public void getPlatformInfo(UMAuthListener listener) {
        if (auth == null || Config.reply != Config.REPLY_COMPLETE) {
            QueuedWork.runInMain(new WxErrorRunnable(this, listener, auth == null ? "not signed in" : "profile refused"));
            return;
        }
        Map<String, String> info = new HashMap<>(auth);
        // No profile request is made to WeChat, unlike the SDK. The name is "wx_" plus the first
        // six characters of the openid.
        info.put("screen_name", "wx_" + auth.get("openid").substring(0, 6));
        QueuedWork.runInMain(() -> listener.onComplete(platform, 2, info));
    }

    @Override
    public void share(ShareContent content, UMShareListener listener) {
        int reply = Config.reply;
        QueuedWork.runInMain(() -> {
            if (reply == Config.REPLY_COMPLETE) {
                listener.onResult(platform);
            } else if (reply == Config.REPLY_CANCEL) {
                listener.onCancel(platform);
            } else {
                listener.onError(platform, new Throwable("WeChat refused"));
            }
        });
    }
}
