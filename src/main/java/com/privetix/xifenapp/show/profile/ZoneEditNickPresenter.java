/*
 * Runs the nickname edit screen. present reads the current nickname and user type from the
 * arguments, shows the nickname as the input hint and wires the save button. A save click
 * validates the typed text and blocks user types 1 to 3. It then either shows an offline status or
 * submits the URL-encoded name with a NickNameSubmitCallback, which reports back through
 * showLoading and the shared loadingDialog.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.base.util.StringUtils;
import com.privetix.base.util.net.NetworkUtil;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.show.dialog.LoadingDialog;
import com.privetix.xifenapp.show.view.profile.ZoneEditNickView;

import java.net.URLEncoder;

import javax.inject.Inject;

public class ZoneEditNickPresenter extends BasePresenter<ZoneEditNickView,Bundle>{

    private String nickName;
    private int userType;
    private String hintText = " 似乎断网了哦...";

    @Inject
    public ZoneEditNickPresenter() {
    }

    @Inject
    Activity activity;
    LoadingDialog loadingDialog;

    @Override
    public void present() {
        nickName = getArguments().getString("nick_name");
        userType = getArguments().getInt("userType");
        getView().getNickNameEdit().setHint(nickName);
        getView().getSaveButton().setOnClickListener(NickNameSaveListener.create(this));
    }

    void onSaveClick(View view) {
        // The input checks run first, so an invalid name shows its own toast before any user-type
        // toast.
        if (!validateNickName(getView().getNickNameEdit().getText().toString())) return;
        // checkCanModify returns true when the change is blocked, which is why this test is not
        // negated.
        if (checkCanModify()) return;
        submitNickName();
    }

    /**
     * Shows a status only when cancelable is true and the activity is not finishing. The dialog is
     * created once and reused, and any exception is swallowed.
     */
    protected void showLoading(boolean cancelable, int statusCode, String message) {
        try {
            if (!activity.isFinishing() && cancelable) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                }
                loadingDialog.showStatus(statusCode, message);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitNickName() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            showLoading(true, 291, hintText);
        } else {
            showLoading(true, 163, " 提交中...");
            // Spaces are removed before encoding, so "a b " becomes "ab". The same encoded text
            // goes to the callback, which decodes it for local storage.
            String nickName = URLEncoder.encode(getView().getNickNameEdit().getText().toString().replaceAll(" ", "").trim());
            AppComponentManager.getComponent().getAccountManager().getUserManager().updateNickname(activity, nickName, new NickNameSubmitCallback(this, nickName));
        }
    }

    private boolean checkCanModify() {
        boolean limit = userType == 1 || userType == 2 || userType == 3;
        if (limit) {
            getView().showToast("红人、认证用户无法修改昵称！");
        }
        return limit;
    }

    private boolean validateNickName(String nickName) {
        // A name made only of spaces counts as empty.
        boolean empty = TextUtils.isEmpty(nickName.replaceAll(" ",""));
        if (empty) {
            getView().showToast("昵称不能为空！");
            return false;
        }
        // The count comes from StringUtils.getWordCount: a count of 8 passes and 9 is rejected.
        long pos = StringUtils.getWordCount(nickName);
        if (pos > 8) {
            getView().showToast("昵称不能超过8个字！");
            return false;
        }else {
            return true;
        }
    }
}
