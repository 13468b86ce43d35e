/*
 * Adapts the Tencent SDK's login callbacks to UMAuthListener for QQ, reporting SHARE_MEDIA.QQ with
 * action 0 on every path. On success the progress dialog is closed and the response is parsed into
 * a Bundle. That Bundle is stored in the handler's QQPreferences, the handler's openid and token
 * are set from the raw JSON, the listener gets the Bundle as a map, and the Bundle is queued for
 * upload. Error, cancel and success all end with qqHandler.releaseRefernce(), after the listener
 * has been notified.
 */
package com.umeng.socialize.handler;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.SocializeUtils;

import org.json.JSONObject;

class QQAuthListener implements IUiListener {
    final UMQQSsoHandler qqHandler;
    final UMAuthListener listener;
    QQAuthListener(UMQQSsoHandler handler, UMAuthListener listener) {
        qqHandler = handler;
        this.listener = listener;
    }

    @Override
    public void onError(UiError error) {
        if (error != null) {
            Log.d("UMQQSsoHandler", "授权失败! ==> errorCode = "
                    + error.errorCode + ", errorMsg = " + error.errorMessage
                    + ", detail = " + error.errorDetail);
        }
        this.listener.onError(SHARE_MEDIA.QQ, 0, new Throwable("授权失败! ==> errorCode = "
                + error.errorCode + ", errorMsg = " + error.errorMessage
                + ", detail = " + error.errorDetail));
        qqHandler.releaseRefernce();
    }

    @Override
    public void onCancel() {
        if (this.listener != null) {
            this.listener.onCancel(SHARE_MEDIA.QQ, 0);
        }
        qqHandler.releaseRefernce();
    }

    @Override
    public void onComplete(Object response) {
        SocializeUtils.safeCloseDialog(qqHandler.mProgressDialog);
        Bundle data = qqHandler.parseOauthData(response);
        // Preferences are created on first use, and only if the handler still has a context; with
        // no context the auth data is not persisted, but the listener is still notified.
        if (qqHandler.qqPreferences == null) {
            if (qqHandler.getContext() != null) {
                qqHandler.qqPreferences = new QQPreferences(qqHandler.getContext(),
                        SHARE_MEDIA.QQ.toString());
            }
        }
        if (qqHandler.qqPreferences != null) {
            qqHandler.qqPreferences.setAuthData(data).commit();// 存储用户信息
        }

        // The cast requires the SDK response to be a JSONObject; any other type throws
        // ClassCastException here.
        qqHandler.initOpenidAndToken((JSONObject) response);
        if (this.listener != null) {
            this.listener.onComplete(SHARE_MEDIA.QQ, 0, SocializeUtils.bundleTomap(data));
        }

        qqHandler.uploadAuthData(data);
        // Called last, so the upload above and the listener callback still see the handler's
        // state.
        qqHandler.releaseRefernce();
        if (data != null && Integer.valueOf(data.getString("ret")).intValue() == 0) {
        }
    }
}
