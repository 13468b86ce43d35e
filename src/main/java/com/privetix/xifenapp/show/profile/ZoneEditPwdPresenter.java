/*
 * Runs the password edit screen. The key_has_reset argument sets hasResetPassword, which shows the
 * old-password field and adds old-password checks; otherwise that field is hidden. A save click
 * runs the validators in order and stops at the first failure with a toast. savePassword then
 * hashes the inputs and calls updatePassword with a PasswordSaveCallback, which reports back
 * through showLoading, loadingDialog and hasResetPassword. The forgot-password view opens the
 * reset screen through the navigator.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.privetix.base.tools.download.util.HashUtil;
import com.privetix.aipaibase.util.PasswordUtils;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.show.dialog.LoadingDialog;
import com.privetix.xifenapp.show.view.profile.ZoneEditPwdView;

import javax.inject.Inject;

public class ZoneEditPwdPresenter extends BasePresenter<ZoneEditPwdView,Bundle>{

    @Inject
    public ZoneEditPwdPresenter() {
    }

    @Inject
    Activity activity;
    LoadingDialog loadingDialog;
    /**
     * Starts false and is replaced from the arguments in present; PasswordSaveCallback sets it to
     * true after a successful save.
     */
    boolean hasResetPassword = false;

    @Override
    public void present() {
        hasResetPassword = getArguments().getBoolean("key_has_reset", false);
        if (hasResetPassword) {
            getView().getOldPasswordEdit().setVisibility(View.VISIBLE);
        }else {
            getView().getOldPasswordEdit().setVisibility(View.GONE);
        }
        getView().getForgotPasswordView().setOnClickListener(ForgotPasswordClickListener.create(this));
        getView().getSaveButton().setOnClickListener(PasswordSaveListener.create(this));
    }

    final void onForgotPasswordClick(View v) {
        AppComponentManager.getComponent().getNavigator().openResetPassword(activity);
    }

    void onSaveClick(View view) {
        if (hasResetPassword) {
            // The old password is only checked for being empty here; it reaches the server only as
            // a hash.
            if (TextUtils.isEmpty(getView().getOldPasswordEdit().getText().toString())) {
                getView().showToast("原密码不能为空！");
                return;
            }
            if (!checkPasswordLength(getView().getNewPasswordEdit().getText().toString())) return;
            if (!checkPasswordMatch(getView().getNewPasswordEdit().getText().toString() , getView().getConfirmPasswordEdit().getText().toString())) return;
            // Only this branch rejects a new password equal to the old one.
            if(!checkNotSameAsOld(getView().getNewPasswordEdit().getText().toString() , getView().getOldPasswordEdit().getText().toString())) return;
            if (!PasswordUtils.hasLetterAndDigit(getView().getNewPasswordEdit().getText().toString())) {
                getView().showToast("密码至少包含一个数字和字母的组合！");
                return;
            }
            savePassword();
        }else {
            if (!checkPasswordLength(getView().getNewPasswordEdit().getText().toString())) return;
            if (!checkPasswordMatch(getView().getNewPasswordEdit().getText().toString() , getView().getConfirmPasswordEdit().getText().toString())) return;
            if (!PasswordUtils.hasLetterAndDigit(getView().getNewPasswordEdit().getText().toString())) {
                getView().showToast("密码至少包含一个数字和字母的组合！");
                return;
            }
            savePassword();
        }
    }

    private void savePassword() {
        showLoading(true, 163, " 保存中...");
        // oldPwd stays empty when no old password is asked for, and that empty string is still
        // hashed and sent.
        String oldPwd = "";
        if (hasResetPassword) {
            oldPwd = getView().getOldPasswordEdit().getText().toString();
        }
        // Only the new password is trimmed before hashing; the old one is hashed exactly as typed.
        String newPwdHash = HashUtil.hash(getView().getNewPasswordEdit().getText().toString().trim());
        String oldPwdHash = HashUtil.hash(oldPwd);
        AppComponentManager.getComponent().getAccountManager().getUserManager().updatePassword(
                newPwdHash,
                newPwdHash,
                oldPwdHash,
                new PasswordSaveCallback(this));
    }


    /**
     * Works the same as in ZoneEditNickPresenter: it shows a status only when cancelable is true
     * and the activity is not finishing, reuses one LoadingDialog and swallows any exception.
     */
    protected void showLoading(boolean cancelable, int statusCode, String message) {
        try {
            if (!activity.isFinishing() && cancelable) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                }
                loadingDialog.showStatus(statusCode, message);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkPasswordLength(String pwd) {
        // 密码不能为空
        if (TextUtils.isEmpty(pwd)) {
            getView().showToast("请输入新密码！");
            return false;
        }
        // length counts UTF-16 chars, so 6 passes and 5 fails.
        if (pwd.length() < 6) {
            getView().showToast("密码不能少于6位数！");
            return false;
        }
        return true;
    }

    private boolean checkPasswordMatch(String newPwd, String confirmPwd) {
        if (TextUtils.isEmpty(newPwd)) {
            getView().showToast("请输入新密码！");
            return false;
        }

        // 判断确认新密码是否为空
        if (TextUtils.isEmpty(confirmPwd)) {
            getView().showToast("确认新密码不能为空！");
            return false;
        }
        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" do not match.
        if (!newPwd.equals(confirmPwd)) {
            getView().showToast("两次输入的新密码不一致！");
            return false;
        }
        return true;
    }

    private boolean checkNotSameAsOld(String newPwd , String oldPwd){
        if(newPwd.equals(oldPwd)){
            getView().showToast("新密码和旧密码不能一致");
            return false;
        }else {
            return true;
        }
    }

    /**
     * True when the old password is required, including after a successful save on this presenter.
     */
    public boolean isPasswordReset() {
        return hasResetPassword;
    }
}
