/*
 * Handles the reset result from ForgotPasswordPresenter.resetPassword, and a returned result first
 * cancels the loading dialog. True opens the ModifyPwdResultFragment screen, sets result code 10
 * and closes the reset activity. False only toasts and leaves the form open for another try.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.xifenapp.show.fragment.account.ModifyPwdResultFragment;

class ResetPasswordCallback extends BaseCallback<Boolean> {
    final ForgotPasswordPresenter presenter;

    ResetPasswordCallback(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Boolean data) { onPasswordReset(data); }

    public void onPasswordReset(Boolean success) {
        presenter.cancelLoadingDialog();
        if (success) {
            presenter.toaster.showToast(presenter.activity, "密码修改成功");
            // Passes a null bundle and request code 0, so the result screen receives no data from
            // here.
            presenter.navigator.startUTFragmentActivity(
                    presenter.activity, ModifyPwdResultFragment.class.getName(), null, 0, null);
            // the result has to be set before finish() to reach the caller
            presenter.activity.setResult(10);
            presenter.activity.finish();
        } else {
            presenter.toaster.showToast(presenter.activity, "密码修改失败");
        }
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        // Shows the server's message as is; the form stays open.
        presenter.toaster.showToast(presenter.activity, errmsg);
        presenter.cancelLoadingDialog();
    }
}
