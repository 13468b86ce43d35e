/*
 * Handles the registration result from RegisterPresenter.register. A true result toasts success
 * and immediately logs in with the same account and password, handing off to
 * LoginAfterRegisterCallback. A false result or a failure toasts and cancels the loading dialog.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.base.tools.download.util.HashUtil;

class RegisterCallback extends BaseCallback<Boolean> {
    final RegisterPresenter presenter;
    final String account;
    /**
     * Keeps the typed password so it can be hashed for the follow-up login.
     */
    final String password;

    RegisterCallback(RegisterPresenter presenter, String account, String password) {
        this.presenter = presenter;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(Boolean data) { onRegistered(data); }

    public void onRegistered(Boolean success) {
        if (success) {
            presenter.toaster.showToast(presenter.activity, "注册成功");
            // The dialog is not cancelled on this path; LoginAfterRegisterCallback closes it when
            // the login ends.
            presenter.showLoadingDialog(presenter.activity, "登录中...");
            // Uses the lowercased hash, the same form LoginPresenter.login sends.
            presenter.accountManager.getLoginManager().loginByAccount(
                    account, HashUtil.hash(password).toLowerCase(), new LoginAfterRegisterCallback(this));
        } else {
            presenter.cancelLoadingDialog();
            presenter.toaster.showToast(presenter.activity, "注册失败");
        }
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        presenter.toaster.showToast(presenter.activity, errmsg);
        presenter.cancelLoadingDialog();
    }
}
