/*
 * Drives a three-step password reset: sendVerifyCode checks that the phone is registered and
 * requests a code, verifyCode checks the entered code, and resetPassword submits the new password.
 * Each step validates view input and shows a loading dialog. It then hands the result to a
 * callback class, which cancels the dialog and updates the view. The phone field is set by
 * VerifyCodeCallback on a successful check and read by resetPassword, so the steps must run in
 * this order.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.aipaibase.util.CommonUtils;
import com.privetix.aipaibase.util.ValidateUtil;
import com.privetix.base.clean.domain.callback.CallbackSubscriber;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.designpattern.clean.domain.exception.BusinessException;
import com.privetix.universaltemplate.domain.manager.IUTNavigator;
import com.privetix.xifenapp.show.view.ForgotPasswordView;
import com.chalk.kit.ui.toast.Toaster;

import javax.inject.Inject;

import rx.Observable;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView, Object> {
    @Inject AccountRepository accountService;
    @Inject Toaster toaster;
    @Inject Activity activity;
    @Inject IUTNavigator navigator;
    /**
     * Holds the phone number confirmed by verifyCode; sendVerifyCode and verifyCode read their own
     * local copies from the view instead.
     */
    String phone;

    @Inject
    public ForgotPasswordPresenter() {
    }

    @Override
    public void present() {

    }

    public void sendVerifyCode() {
        String phone = mView.getFirstInput().getText().toString();
        if (!ValidateUtil.isPhone(phone)) {
            toaster.showToast(activity, "请输入正确的手机号码");
            return;
        }

        showLoadingDialog(activity, "获取验证码...");
        // flatMap chains the registration check into the code request, so a code is requested only
        // when the check reports the phone as registered.
        accountService.checkPhoneRegistered(phone)
                .flatMap(registered -> checkRegisteredAndRequestCode(phone, registered))
                .subscribe(new CallbackSubscriber<Boolean>(new SendCodeCallback(this)));
    }

    /**
     * The BusinessException is thrown inside the flatMap function, so RxJava routes it to the
     * subscriber's error path and no code is requested for an unregistered phone.
     */
    final Observable checkRegisteredAndRequestCode(String phone, Boolean registered) {
        if (!registered) {
            throw new BusinessException("该手机号还没有注册过", null, -1);
        }

        return accountService.requestVerifyCode(phone, "getpasswd");
    }

    public void verifyCode() {
        String phone = mView.getFirstInput().getText().toString();
        String code = mView.getSecondInput().getText().toString();

        if (!ValidateUtil.isPhone(phone)) {
            toaster.showToast(activity, "请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            toaster.showToast(activity, "请输入验证码");
            return;
        }

        showLoadingDialog(activity, "正在验证...");
        // The phone goes to VerifyCodeCallback, so the number that was verified is the one stored,
        // not a later edit of the field.
        accountService.verifyCode(phone, code, new VerifyCodeCallback(this, phone));
    }

    public void resetPassword() {
        String pwd = mView.getFirstInput().getText().toString();
        String confirm = mView.getSecondInput().getText().toString();
        // Checks run in this order: the two entries match, the length is 6 to 32 inclusive, then
        // CommonUtils.isValidPassword passes. For example, two matching 5-character entries still
        // fail at the length check.
        if (!pwd.equals(confirm)) {
            toaster.showToast(activity, "两次输入不一致");
            return;
        }

        if (pwd.length() < 6 || pwd.length() > 32) {
            toaster.showToast(activity, "密码格式有误，必须为6~32位");
            return;
        }

        if (!CommonUtils.isValidPassword(pwd)) {
            toaster.showToast(activity, "密码至少包含一个数字和字母的组合");
            return;
        }

        showLoadingDialog(activity, "请稍候...");
        // Uses the phone stored by VerifyCodeCallback and passes pwd as typed, not hashed the way
        // LoginPresenter.login does.
        accountService.resetPassword(phone, pwd, new ResetPasswordCallback(this));
    }
}
