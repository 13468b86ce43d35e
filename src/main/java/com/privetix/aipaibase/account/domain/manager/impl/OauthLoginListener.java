/*
 * Turns the token map from a third-party authorization into a LoginAutoInfo and passes it to the
 * LoginCallback. Success needs both a non-empty access token and a non-empty open id. A null map,
 * a missing or non-numeric "expires_in", or an empty token or id ends in onError, as do
 * authorization errors and cancels. Each path calls the callback at most once, and only when it is
 * not null.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import android.text.TextUtils;

import com.privetix.aipaibase.account.domain.entity.LoginAutoInfo;
import com.privetix.base.util.LogUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class OauthLoginListener implements UMAuthListener {

    final LoginManager.LoginCallback callback;
    final LoginManager.LoginThirdType type;
    final LoginManager manager;

    OauthLoginListener(LoginManager manager, LoginManager.LoginThirdType type, LoginManager.LoginCallback callback) {
        this.manager = manager;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        LogUtil.log("授权完成");

        boolean success = false;
        if (data != null) {
            LogUtil.log(data.keySet().toString());

            LoginAutoInfo info = new LoginAutoInfo();
            info.openId = data.get("openid");
            info.accessToken = data.get("access_token");
            info.refreshToken = data.get("refresh_token");
            try {
                // expires_in is given in seconds and becomes an absolute time in milliseconds:
                // "7200" gives now plus 7,200,000. Long.parseLong also throws
                // NumberFormatException for a null value, so a missing key ends here.
                info.expiresIn = Long.parseLong(data.get("expires_in")) * 1000 + System.currentTimeMillis();
            } catch (NumberFormatException e) {
                if (callback != null) {
                    callback.onError();
                }
                return;
            }
            info.platform = manager.toPlatformName(type);

            // Sina gives the user id under "uid" and may give the token as "access_key", so these
            // replace the open id and fill in a missing token.
            if (platform == SHARE_MEDIA.SINA) {
                info.openId = data.get("uid");
                if (TextUtils.isEmpty(info.accessToken)) {
                    info.accessToken = data.get("access_key");
                }
            }

            if (!TextUtils.isEmpty(info.accessToken) && !TextUtils.isEmpty(info.openId)) {
                success = true;
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }
        }

        if (!success && callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        LogUtil.log("授权错误");

        if (callback != null) {
            callback.onError();
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LogUtil.log("授权取消");

        if (callback != null) {
            callback.onError();
        }
    }
}
