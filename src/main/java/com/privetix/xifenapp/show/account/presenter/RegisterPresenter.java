/*
 * Collects the registration form, validates the nickname and password, and submits them through
 * AccountRepository.register. The RegisterCallback it passes logs the new account in on success.
 * The account comes from the view rather than from an input field, and it is not validated here.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.aipaibase.util.CommonUtils;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.xifenapp.show.view.RegisterView;
import com.chalk.kit.ui.toast.Toaster;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterView, Object> {
    @Inject AccountRepository accountService;
    @Inject Toaster toaster;
    @Inject Activity activity;
    @Inject AccountManager accountManager;

    @Inject
    public RegisterPresenter() {
    }

    @Override
    public void present() {

    }

    public void register() {
        String account = mView.getAccount();
        String nickname = mView.getNicknameInput().getText().toString();
        String pwd = mView.getPasswordInput().getText().toString();
        int gender = mView.getGender();
        // Nothing is sent when validation fails; validateInput has already shown the reason.
        if (validateInput(nickname, pwd)) {
            showLoadingDialog(activity, "请稍候...");
            // The password is sent as typed; RegisterCallback keeps the account and password for
            // the automatic login.
            accountService.register(account, nickname, pwd, gender, new RegisterCallback(this, account, pwd));
        }
    }

    /**
     * Returns false at the first failing check, in this order: empty nickname, empty password,
     * length outside 6 to 32 inclusive, then CommonUtils.isValidPassword. For example, a
     * 40-character password fails the length check and never reaches isValidPassword.
     */
    private boolean validateInput(String nickname, String pwd) {
        if (TextUtils.isEmpty(nickname)) {
            toaster.showToast(activity, "昵称不能为空");
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            toaster.showToast(activity, "密码不能为空");
            return false;
        } else if (pwd.length() < 6 || pwd.length() > 32) {
            toaster.showToast(activity, "密码格式有误，必须为6~32位");
            return false;
        } else if (!CommonUtils.isValidPassword(pwd)) {
            toaster.showToast(activity, "密码至少包含一个数字和字母的组合");
            return false;
        }

        return true;
    }
}
