// Stand-in for the share SDK's UMShareAPI: routes sign-in, sign-out, profile and share to the platform handlers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.QZoneSsoHandler;
import com.umeng.socialize.handler.UMQQSsoHandler;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.handler.UmengSinaHandler;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Map<SHARE_MEDIA, UMSSOHandler> handlers = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
        handlers.put(SHARE_MEDIA.QQ, new UMQQSsoHandler());
        handlers.put(SHARE_MEDIA.QZONE, new QZoneSsoHandler());
        handlers.put(SHARE_MEDIA.SINA, new UmengSinaHandler());
        handlers.put(SHARE_MEDIA.WEIXIN, new UMWXHandler(SHARE_MEDIA.WEIXIN));
        handlers.put(SHARE_MEDIA.WEIXIN_CIRCLE, new UMWXHandler(SHARE_MEDIA.WEIXIN_CIRCLE));
    }

    /**
     * The context goes unused in this stub, unlike the SDK's get, which sets up with it; handlers
     * take their context from each later call's activity.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler(activity, platform).authorize(listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler(activity, platform).deleteAuth(listener);
    }

    void doShare(Activity activity, SHARE_MEDIA platform, ShareContent content, UMShareListener listener) {
        handler(activity, platform).share(content, listener);
    }

    private UMSSOHandler handler(Activity activity, SHARE_MEDIA platform) {
        UMSSOHandler handler = handlers.get(platform);
        handler.onCreate(activity);
        return handler;
    }
}
