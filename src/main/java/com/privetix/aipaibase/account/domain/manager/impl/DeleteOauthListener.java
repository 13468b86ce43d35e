/*
 * Handles the end of clearing an earlier third-party authorization. On completion, whatever data
 * comes back, it moves to the UI thread and asks the LoginManager to run a fresh authorization
 * with the same activity, type and callback. An error or a cancel ends the attempt by calling the
 * LoginCallback's onError, when a callback was given.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import android.app.Activity;

import com.privetix.base.util.LogUtil;
import com.chalk.kit.helper.ThreadHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class DeleteOauthListener implements UMAuthListener {

    final Activity activity;
    final LoginManager.LoginCallback callback;
    final LoginManager.LoginThirdType type;
    final LoginManager manager;

    DeleteOauthListener(LoginManager manager, Activity activity, LoginManager.LoginThirdType type, LoginManager.LoginCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        LogUtil.log("解除授权结束--->" + (data == null ? "" : data.toString()));

        // The new verification always starts from the UI thread, whichever thread delivered this
        // completion, because it is handed the Activity.
        ThreadHelper.runOnUiThread(() -> retryVerify(activity, type, callback));
    }

    void retryVerify(Activity activity, LoginManager.LoginThirdType type, LoginManager.LoginCallback callback) {
        manager.verifyThirdPartyAuth(activity, type, callback);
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
