// Stand-in for the QQ open SDK's Tencent: the QQ app answers on the main thread as Config.reply says, no network.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.Config;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    /** Signs in the QQ account of this device: a new token per call. */
    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", Config.accountId(activity, "qq"));
            response.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            response.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, response);
    }

    /**
     * Ignores activity and params and opens no QQ app, unlike the SDK, which launches QQ to share;
     * the listener gets only what Config.reply sets.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, new JSONObject());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, new JSONObject());
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, new JSONObject());
    }

    /**
     * An empty body here, so the token is not kept; the SDK's Tencent keeps it for later calls.
     */
    public void setAccessToken(String token, String expiresIn) {
    }

    public void setOpenId(String openId) {
    }

    public void logout(Context context) {
    }

    private static void answer(IUiListener listener, Object response) {
        int reply = Config.reply;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reply == Config.REPLY_COMPLETE) {
                listener.onComplete(response);
            } else if (reply == Config.REPLY_CANCEL) {
                listener.onCancel();
            } else {
                listener.onError(new UiError(-6, "QQ refused", "reply " + reply));
            }
        });
    }
}
