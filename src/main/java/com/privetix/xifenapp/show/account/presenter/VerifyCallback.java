/*
 * Handles a verification result for a SignupPresenter. True opens the CompleteRegisterFragment
 * screen with the account and closes the current activity; false shows a toast. The dialog is
 * cancelled in both cases.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.os.Bundle;

import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.xifenapp.show.fragment.account.CompleteRegisterFragment;

class VerifyCallback extends BaseCallback<Boolean> {
    final SignupPresenter presenter;
    final String account;

    VerifyCallback(SignupPresenter presenter, String account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void onSuccess(Boolean data) { onVerified(data); }

    public void onVerified(Boolean success) {
        if (success) {
            Bundle bundle = new Bundle();
            // The "account" key carries the account to the next screen.
            bundle.putString("account", this.account);
            presenter.navigator.startUTFragmentActivity(
                    this.presenter.activity, CompleteRegisterFragment.class.getName(), bundle, 0, null);
            presenter.activity.finish();
        } else {
            presenter.toaster.showToast(presenter.activity, "验证失败");
        }
        // This still runs after finish(), because finish() only schedules the activity's teardown
        // and does not stop this method.
        presenter.cancelLoadingDialog();
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        presenter.toaster.showToast(presenter.activity, errmsg);
        presenter.cancelLoadingDialog();
    }
}
