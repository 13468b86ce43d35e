/*
 * Backs the login screen. present() pre-fills the last account from preferences and attaches
 * watchers that show or hide each field's clear control. login() validates the fields and sends an
 * account/password login. loginWithThirdParty() starts a third-party login after checking that the
 * matching app is installed. Both login paths show a loading dialog that LoginCallback or
 * ThirdPartyLoginCallback cancels.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.account.domain.manager.impl.LoginManager;
import com.privetix.aipaibase.util.CommonUtils;
import com.privetix.base.clean.data.cache.PreferenceStore;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.base.tools.download.util.HashUtil;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.show.view.LoginView;
import com.chalk.kit.ui.toast.Toaster;

import javax.inject.Inject;
import javax.inject.Named;

public class LoginPresenter extends BasePresenter<LoginView, Object> {
    @Inject AccountManager accountManager;
    @Inject @Named PreferenceStore preferences;
    @Inject Toaster toaster;
    @Inject Activity activity;

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void present() {
        // A missing key falls back to "", which TextUtils.isEmpty treats as no cache, so the input
        // is left untouched.
        String accountCache = preferences.getString("sp_login_account", "");
        if (!TextUtils.isEmpty(accountCache)) mView.getAccountInput().setText(accountCache);

        // The watchers are attached after the pre-fill, so setting the cached account does not
        // trigger them.
        mView.getAccountInput().addTextChangedListener(new AccountTextWatcher(this));
        mView.getPasswordInput().addTextChangedListener(new PasswordTextWatcher(this));
    }

    public void login() {
        String account = mView.getAccountInput().getText().toString();
        String pwd = mView.getPasswordInput().getText().toString();

        // Only the first missing field is reported, and account is checked before password.
        if (TextUtils.isEmpty(account)) {
            toaster.showToast(activity, "请输入账号");
        } else if (TextUtils.isEmpty(pwd)) {
            toaster.showToast(activity, "请输入密码");
        } else {
            showLoadingDialog(activity, "正在登录...");
            // Only the lowercased hash of the password goes to the login manager, not the typed
            // text; RegisterCallback hashes the same way for its automatic login.
            accountManager.getLoginManager().loginByAccount(account, HashUtil.hash(pwd).toLowerCase(), new LoginCallback(this));
        }
    }

    /**
     * The activity parameter shadows the field. It is used for the install check, the toasts and
     * the third-party login, while the loading dialog uses the injected activity.
     */
    public void loginWithThirdParty(Activity activity, LoginManager.LoginThirdType type) {
        // Only QQ and WEIXIN require an installed app; any other type goes straight to the login.
        if (type == LoginManager.LoginThirdType.QQ) {
            if (!CommonUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                // Uses the application component's toaster rather than the injected one.
                AppComponentManager.getComponent().getToaster().showToast(activity, "请先安装手机QQ");
                return;
            }
        } else if (type == LoginManager.LoginThirdType.WEIXIN) {
            if (!CommonUtils.isAppInstalled(activity, "com.tencent.mm")) {
                AppComponentManager.getComponent().getToaster().showToast(activity, "请先安装微信");
                return;
            }
        }

        showLoadingDialog(this.activity, "正在登录...");
        accountManager.getLoginManager().loginByThirdParty(activity, type, new ThirdPartyLoginCallback(this));
    }

    /**
     * This class is inner, not static, so each subclass must be built with an enclosing
     * LoginPresenter through presenter.super(). Its empty before/on-change methods leave only
     * afterTextChanged to implement.
     */
    abstract class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
