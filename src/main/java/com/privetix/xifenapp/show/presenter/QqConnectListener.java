/*
 * Callback for the QQ connect dialog. On success it opens a chat with a fixed id through
 * SettingPresenter.openQqChat. On failure it shows a restart hint only when
 * NetworkChecker.checkConnection returns non-empty text for the activity and the account bid.
 */
package com.privetix.xifenapp.show.presenter;

import android.text.TextUtils;

import com.privetix.aipaibase.feedback.qq.NetworkChecker;
import com.privetix.aipaibase.feedback.qq.QqConnectDialog;
import com.privetix.universaltemplate.core.AppServices;

class QqConnectListener implements QqConnectDialog.QqConnectCallback {
    final SettingPresenter presenter;

    QqConnectListener(SettingPresenter settingPresenter) {
        this.presenter = settingPresenter;
    }

    @Override 
    public void onSuccess() {
        this.presenter.openQqChat("123456789");
    }

    @Override 
    public void onFailure() {
        // A null or empty result from the check suppresses the toast. TextUtils.isEmpty treats
        // both the same way.
        if (!TextUtils.isEmpty(NetworkChecker.checkConnection(presenter.activity,
                AppServices.getInstance().getAccountManager().getBid()))) {
            AppServices.getInstance().getToaster().showToast(this.presenter.activity, "连接失败，请重启APP后再尝试");
        }

    }
}
