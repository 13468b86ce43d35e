/*
 * Handles the automatic login that RegisterCallback starts after a successful registration. Both
 * outcomes show a toast, cancel the loading dialog and close the activity; a failed login also
 * opens the feedback screen through FeedbackLauncher.
 */
package com.privetix.xifenapp.show.account.presenter;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.base.clean.domain.callback.BaseCallback;

class LoginAfterRegisterCallback extends BaseCallback<UserBasicInfo> {
    /**
     * Used only to reach the RegisterPresenter's toaster, activity and loading dialog.
     */
    final RegisterCallback registerCallback;

    LoginAfterRegisterCallback(RegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    @Override
    public void onSuccess(UserBasicInfo data) { onLoggedIn(data); }

    public void onLoggedIn(UserBasicInfo userBasicInfo) {
        registerCallback.presenter.toaster.showToast(
                registerCallback.presenter.activity, "登录成功");
        registerCallback.presenter.cancelLoadingDialog();
        registerCallback.presenter.activity.finish();
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        registerCallback.presenter.toaster.showToast(
                registerCallback.presenter.activity, "登录失败");
        FeedbackLauncher.launch(registerCallback.presenter.activity);
        registerCallback.presenter.cancelLoadingDialog();
        // The activity also closes on failure, so the user is not left on the registration screen
        // once the account exists.
        registerCallback.presenter.activity.finish();
    }
}
