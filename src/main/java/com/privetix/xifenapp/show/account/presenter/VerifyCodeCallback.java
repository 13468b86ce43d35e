/*
 * Handles ForgotPasswordPresenter.verifyCode results. On success it records the verified phone on
 * the presenter, where resetPassword later reads it, and advances the view.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.base.clean.domain.callback.BaseCallback;

class VerifyCodeCallback extends BaseCallback<Boolean> {
    final ForgotPasswordPresenter presenter;
    final String phone;

    VerifyCodeCallback(ForgotPasswordPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Boolean data) { onCodeVerified(data); }

    public void onCodeVerified(Boolean success) {
        if (success) {
            // Stores the phone captured when verification was requested, so edits made while
            // waiting do not change which number is reset.
            presenter.phone = phone;
            presenter.mView.onCodeVerified();
        } else {
            presenter.toaster.showToast(presenter.activity, "验证失败");
        }
        presenter.cancelLoadingDialog();
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        presenter.toaster.showToast(presenter.activity, errmsg);
        // On failure the presenter's phone is left as it was, so resetPassword keeps using any
        // earlier value.
        presenter.cancelLoadingDialog();
    }
}
