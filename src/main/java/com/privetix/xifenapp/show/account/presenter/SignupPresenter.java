/*
 * Drives the signup verification screen. present() attaches watchers that toggle the two clear
 * buttons. checkPhone() validates the number, asks the repository whether it is already
 * registered, and only requests a signup code for an unregistered number. register() checks both
 * fields before submitting the code. Results come back through CaptchaCallback and VerifyCallback,
 * which reach into mView, toaster and activity, so those fields must be set before these methods
 * run.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.aipaibase.util.ValidateUtil;
import com.privetix.base.clean.domain.callback.CallbackSubscriber;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.designpattern.clean.domain.exception.BusinessException;
import com.privetix.universaltemplate.domain.manager.IUTNavigator;
import com.privetix.xifenapp.show.view.VerifyView;
import com.chalk.kit.ui.toast.Toaster;

import javax.inject.Inject;

import rx.Observable;

public class SignupPresenter extends BasePresenter<VerifyView, Object> {
	/**
	 * Gives empty bodies for the unused TextWatcher hooks, so subclasses only implement
	 * afterTextChanged; as an inner class it needs a SignupPresenter instance.
	 */
	abstract class InputWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	@Inject
	AccountRepository accountService;
	@Inject
	Toaster toaster;
	@Inject
	Activity activity;
	@Inject
	IUTNavigator navigator;

	@Inject
	public SignupPresenter() {
	}

	@Override
	public void present() {
		mView.getPhoneInput().addTextChangedListener(new PhoneInputWatcher(this));
		mView.getCaptchaInput().addTextChangedListener(
				new CaptchaInputWatcher(this));
	}

	public void checkPhone() {
		final String phone = mView.getPhoneInput().getText().toString();
		if (!ValidateUtil.isPhone(phone)) {
			toaster.showToast(activity, "请输入正确的手机号码");
		} else {
			showLoadingDialog(activity, "获取验证码...");
			// CaptchaCallback closes the loading dialog opened above, on both success and failure.
			accountService.checkPhoneRegistered(phone)
					.flatMap(
							isRegistered -> onPhoneChecked(phone,
									isRegistered))
					.subscribe(new CallbackSubscriber(new CaptchaCallback(this)));
		}
	}

	final Observable onPhoneChecked(String phone, Boolean isRegistered) {
		if (isRegistered) {
			// Throwing inside flatMap ends the stream with an error, so the code request is
			// skipped and the subscriber's error path runs instead.
			throw new BusinessException("手机号已被注册", null, -1);
		} else {
			return accountService.requestVerifyCode(phone, "signup");
		}
	}

	public void register() {
		String phone = mView.getPhoneInput().getText().toString();
		String captcha = mView.getCaptchaInput().getText().toString();
		if (!ValidateUtil.isPhone(phone)) {
			toaster.showToast(activity, "请输入正确的手机号码");
		} else if (TextUtils.isEmpty(captcha)) {
			toaster.showToast(activity, "请输入验证码");
		} else {
			showLoadingDialog(activity, "请稍等...");
			accountService.verifyCode(phone, captcha,
					new VerifyCallback(this, phone));
		}
	}
}
