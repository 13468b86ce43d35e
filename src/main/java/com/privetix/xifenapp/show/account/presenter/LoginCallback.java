/*
 * Handles the result of LoginPresenter.login. Success cancels the dialog and closes the login
 * activity without a toast; failure shows the server's message and keeps the screen open for
 * another attempt.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.base.clean.domain.callback.BaseCallback;

class LoginCallback extends BaseCallback<UserBasicInfo> {
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserBasicInfo data) { onLoginSuccess(data); }

    public void onLoginSuccess(UserBasicInfo userBasicInfo) {
        presenter.cancelLoadingDialog();
        presenter.activity.finish();
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        presenter.toaster.showToast(presenter.activity, errmsg);
        presenter.cancelLoadingDialog();
    }
}
