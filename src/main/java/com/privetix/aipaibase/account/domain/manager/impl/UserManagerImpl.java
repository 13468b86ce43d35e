/*
 * Implements the user-profile operations on top of AccountRepository and wraps each Rx
 * subscription in a SubscriptionHandle for the caller. Results reach the ResultCallback through
 * CallbackSubscriber, with two exceptions: the avatar upload maps success and error onto a
 * RequestCallback by hand, and the zone load is left entirely to the repository. A successful
 * password change also rewrites the saved login url, so a later autoLogin in LoginManager uses the
 * new password.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import android.content.Context;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.aipaibase.account.domain.entity.UserZoneInfo;
import com.privetix.aipaibase.account.domain.manager.UserManager;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.clean.data.callback.RequestCallback;
import com.privetix.base.clean.domain.callback.CallbackSubscriber;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.clean.domain.callback.SubscriptionHandle;
import com.chalk.kit.ui.toast.Toaster;
import com.chalk.suit.net.http.response.model.BaseResult;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;

@Singleton
public class UserManagerImpl implements UserManager {

    @Inject
    AccountRepository accountApi;

    @Inject
    Toaster toaster;

    private UserBasicInfo basicInfo;

    private UserZoneInfo zoneInfo;

    @Inject
    public UserManagerImpl() {
    }

    @Override
    public void setBasicInfo(UserBasicInfo info) {
        basicInfo = info;
    }

    @Override
    public void clearUserInfo() {
        basicInfo = null;
        zoneInfo = null;
    }


    @Override
    public SubscriptionHandle queryRelation(Context context, String bid, ResultCallback<Boolean> subscriber) {

        Subscription subscription = accountApi.queryRelation(bid)
                .subscribe(new CallbackSubscriber(subscriber));
        return new SubscriptionHandle(subscription);
    }

    @Override
    public SubscriptionHandle loadUserZone(String bid, ResultCallback<BaseResult<String>> subscriber) {
        return accountApi.loadUserZone(bid, subscriber);
    }

    @Override
    public SubscriptionHandle updatePassword(String newPwd, String confirmPwd, String oldPwd, ResultCallback<BaseResult<String>> subscriber) {
        // saveLoginUrl runs before the subscriber sees the result, so the stored url is already
        // current when the callback fires.
        Subscription subscription = accountApi.updatePassword(newPwd, confirmPwd, oldPwd)
                .doOnNext(result -> saveLoginUrl(newPwd, result))
                .subscribe(new CallbackSubscriber(subscriber));

        return new SubscriptionHandle(subscription);
    }

    @Override
    public SubscriptionHandle updateNickname(Context context, String nickname, ResultCallback<Boolean> subscriber) {
        return new SubscriptionHandle(accountApi.updateNickname(nickname).subscribe(new CallbackSubscriber<>(subscriber)));
    }

    @Override
    public SubscriptionHandle uploadAvatar(byte[] picture, RequestCallback callback) {
        return new SubscriptionHandle(accountApi.uploadAvatar(picture)
                .subscribe(callback::onSuccess, e -> callback.onFailure(-1, e.getMessage())));
    }

    // On success, stores a login url rebuilt from the saved account and the new password
    static void saveLoginUrl(String newPwd, BaseResult result) {
        // Only a result with code 0 updates the url. The account comes from "sp_login_account",
        // which LoginManager.loginByAccount stores, and buildLoginUrl combines it with the new
        // password. autoLogin replays the same "sp_login_url" key.
        if (result.code == 0) {
            String url = LoginManager.buildLoginUrl(AppComponent.getInstance().getPreferences().get("sp_login_account", String.class), newPwd);
            AppComponent.getInstance().getPreferences().put("sp_login_url", url);
        }
    }
}
