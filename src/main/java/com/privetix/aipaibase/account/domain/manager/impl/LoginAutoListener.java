/*
 * Connects a finished third-party authorization to the app's own login. The tokens in
 * LoginAutoInfo become a callback url under the matching platform name, and
 * LoginManager.submitLogin sends it, so the ResultCallback finally receives the parsed user. A
 * failed authorization reports code -1 with a fixed message.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import com.privetix.aipaibase.account.domain.entity.LoginAutoInfo;
import com.privetix.base.clean.domain.callback.ResultCallback;

class LoginAutoListener implements LoginManager.LoginCallback {

    final ResultCallback callback;
    final LoginManager.LoginThirdType type;
    final LoginManager manager;

    LoginAutoListener(LoginManager manager, LoginManager.LoginThirdType type, ResultCallback callback) {
        this.manager = manager;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginAutoInfo info) {
        String platform = manager.toPlatformName(type);
        String url = manager.buildAppCallbackUrl(platform, info.accessToken, info.openId);
        manager.submitLogin(url, platform, callback);
    }

    @Override
    public void onError() {
        if (callback != null) {
            callback.onFailure(-1, "授权失败");
        }
    }
}
