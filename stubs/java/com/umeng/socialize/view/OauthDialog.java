// Stand-in for the share SDK's OauthDialog (web sign-in page): answers on the main thread as Config.reply says, no WebView.
package com.umeng.socialize.view;

import android.app.Activity;

import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OauthDialog {
    private final Activity activity;
    private final SHARE_MEDIA platform;
    private final UMAuthListener listener;
    private String waitUrl;

    public OauthDialog(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        this.activity = activity;
        this.platform = platform;
        this.listener = listener;
    }

    /** The page address whose loading ends the sign-in. */
    public void setWaitUrl(String url) {
        waitUrl = url;
    }

    public void show() {
        int reply = Config.reply;
        QueuedWork.runInMain(() -> {
            if (reply == Config.REPLY_COMPLETE) {
                Map<String, String> data = new HashMap<>();
                data.put("uid", Config.accountId(activity, platform.toString()));
                data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                data.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                data.put("expires_in", "2592000");
                listener.onComplete(platform, 0, data);
            } else if (reply == Config.REPLY_CANCEL) {
                listener.onCancel(platform, 0);
            } else {
                listener.onError(platform, 0, new Throwable(waitUrl + " not reached"));
            }
        });
    }
}
