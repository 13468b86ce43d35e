/*
 * Login contract: by account, by third party from an Activity, automatically, or logging out;
 * outcomes reach the callback and AccountManager's event.
 */
package com.privetix.aipaibase.account.domain.manager;

import android.app.Activity;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.aipaibase.account.domain.manager.impl.LoginManager;
import com.privetix.base.clean.domain.callback.ResultCallback;

/**
 * Logs the user in and out; each outcome is posted as a LoginManager.LoginEvent.
 */
public interface LoginService {

    void loginByAccount(String account, String password, ResultCallback<UserBasicInfo> subscriber);

    void loginByThirdParty(Activity activity, LoginManager.LoginThirdType type, ResultCallback<UserBasicInfo> subscriber);

    /** Logs in again with the remembered login, if any. */
    void autoLogin();

    /**
     * AccountManager answers the "logout" event by clearing the user and calling clearLoginCache.
     */
    void logout();

    /** Forgets the remembered login. */
    void clearLoginCache();
}
