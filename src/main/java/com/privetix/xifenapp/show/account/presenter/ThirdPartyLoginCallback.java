/*
 * Handles the result of LoginPresenter.loginWithThirdParty. Success cancels the dialog and closes
 * the login activity; failure shows the error and keeps the screen open.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.base.clean.domain.callback.BaseCallback;

class ThirdPartyLoginCallback extends BaseCallback<UserBasicInfo> {
    final LoginPresenter presenter;

    ThirdPartyLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserBasicInfo data) { onLoginSuccess(data); }

    public void onLoginSuccess(UserBasicInfo userBasicInfo) {
        // Works on the presenter's injected activity, not the activity argument that was passed to
        // loginWithThirdParty.
        presenter.cancelLoadingDialog();
        presenter.activity.finish();
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        presenter.toaster.showToast(presenter.activity, errmsg);
        presenter.cancelLoadingDialog();
    }
}
