/*
 * Handles the two buttons of the push-off confirmation that SettingPresenter shows. The left
 * button disables push, stores false under flag_push_msg_switch and unchecks the switch. The right
 * button stores true and leaves the switch checked. The preference file (named after the package)
 * and the key match those SettingPresenter reads, so they must change together.
 */
package com.privetix.xifenapp.show.presenter;

import android.app.Activity;

import com.privetix.aipaibase.push.PushManager;
import com.privetix.base.tools.dialog.listener.DialogClickListener;

class PushSwitchDialogListener implements DialogClickListener {
    final SettingPresenter presenter;

    PushSwitchDialogListener(SettingPresenter settingPresenter) {
        this.presenter = settingPresenter;
    }

    @Override 
    public void onClickLeft() {
        PushManager.disable();
        this.presenter.activity.getSharedPreferences(this.presenter.activity.getPackageName(), Activity.MODE_PRIVATE)
                .edit().putBoolean("flag_push_msg_switch", false).apply();
        this.presenter.getView().getPushSettingItem().setChecked(false);
    }

    @Override 
    public void onClickRight() {
        // The stored flag is set back to true, since the switch stays on when the user backs out
        // of turning it off.
        this.presenter.activity.getSharedPreferences(this.presenter.activity.getPackageName(), Activity.MODE_PRIVATE).edit().putBoolean("flag_push_msg_switch", true).apply();
        this.presenter.getView().getPushSettingItem().setChecked(true);
    }
}
