/*
 * Receives the outcome of replaying a saved login url. A successful result is cast to
 * UserBasicInfo and passed to onUserLoaded. Any failure makes the LoginManager rebuild the login
 * state from the stored cookies instead.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.base.clean.domain.callback.BaseCallback;

class AutoLoginSubscriber extends BaseCallback {

    final LoginManager manager;

    AutoLoginSubscriber(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object data) {
        onUserLoaded((UserBasicInfo) data);
    }

    public void onUserLoaded(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void onFailure(int errCode, String msg) {
        manager.loadLoginFromCookies();
    }
}
