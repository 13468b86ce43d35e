/*
 * Reports the result of the phone check and code request started by SignupPresenter.checkPhone.
 * Success shows a toast and starts the resend countdown, failure shows the error message and
 * re-enables the send button, and both close the loading dialog.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.base.clean.domain.callback.BaseCallback;

class CaptchaCallback extends BaseCallback {
	final SignupPresenter presenter;

	CaptchaCallback(SignupPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object data) {
		// The cast assumes the stream emits a Boolean; any other payload throws ClassCastException
		// here.
		onCaptchaSent((Boolean) data);
	}

	@SuppressWarnings("unchecked")
	public void onCaptchaSent(Boolean data) {
		presenter.toaster.showToast(this.presenter.activity, "获取验证码成功,请留意信息");
		presenter.mView.startCountdown();
		presenter.cancelLoadingDialog();
	}

	@Override
	public void onFailure(int code, String msg) {
		presenter.toaster.showToast(this.presenter.activity, msg);
		presenter.mView.resetSendButton();
		presenter.cancelLoadingDialog();
	}
}
