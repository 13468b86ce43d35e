/*
 * Handles the registration-check-and-send chain from ForgotPasswordPresenter.sendVerifyCode.
 * Success tells the view the code went out; failure shows the error and tells the view that
 * sending failed. Both paths cancel the dialog.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.base.clean.domain.callback.BaseCallback;

class SendCodeCallback extends BaseCallback<Boolean> {
    final ForgotPasswordPresenter presenter;

    SendCodeCallback(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Boolean data) { onCodeSent(data); }

    public void onCodeSent(Boolean success) {
        // The Boolean is not inspected; any delivered value is treated as sent.
        presenter.mView.onCodeSent();
        presenter.toaster.showToast(presenter.activity, "获取验证码成功,请留意信息");
        presenter.cancelLoadingDialog();
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        presenter.toaster.showToast(presenter.activity, errmsg);
        presenter.mView.onCodeSendFailed();
        presenter.cancelLoadingDialog();
    }
}
