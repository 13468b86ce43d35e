/*
 * Drives the settings screen. present() fills the version row, push switch, logout button and
 * feedback row, and wires their clicks to the methods below. Push state lives in the activity's
 * package-named SharedPreferences under flag_push_msg_switch, defaulting to true, which
 * PushSwitchDialogListener also writes. Turning push on takes effect at once, while turning it off
 * waits for a confirmation dialog. The injected activity and appVersionInfo must be set before
 * present() runs.
 */
package com.privetix.xifenapp.show.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.privetix.aipaibase.feedback.qq.QqConnectDialog;
import com.privetix.aipaibase.push.PushManager;
import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.core.AppServices;
import com.privetix.universaltemplate.show.view.ISettingFragmentView;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.domain.app.version.AppVersionInfo;

import java.util.Locale;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<ISettingFragmentView, Object> {

    @Inject
    Activity activity;
    @Inject
    AppVersionInfo appVersionInfo;

    @Inject 
    SettingPresenter() {
    }

    @Override 
    public void present() {
        // Locale.CHINA fixes the formatting locale. The subtitle is the prefix followed directly
        // by the version name.
        this.getView().getCheckVersionSettingItem().setSubtitle(String.format(Locale.CHINA, "当前版本%s", appVersionInfo.getVersionName()));
        this.getView().getCheckVersionSettingItem().setOnClickListener(this::onCheckVersionClicked);

        SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName(), Activity.MODE_PRIVATE);
        // With no stored value the switch starts checked, so push shows as on by default.
        boolean pushSwitch = sp.getBoolean("flag_push_msg_switch", true);
        if (pushSwitch) {
            this.getView().getPushSettingItem().setChecked(true);
        } else {
            this.getView().getPushSettingItem().setChecked(false);
        }
        // The SharedPreferences instance fetched here is captured by the lambda and reused on
        // every click.
        this.getView().getPushSettingItem().setSwitchOnClickListener(v -> onPushSwitchClicked(sp, v));

        // Login state is read once, so a later login or logout is not reflected until present()
        // runs again.
        boolean userStatusLogin = AppComponentManager.getComponent().getAccountManager().isLogin();
        if (userStatusLogin) {
            this.getView().getLogoutButton().setVisibility(View.VISIBLE);
            this.getView().getLogoutButton().setOnClickListener(this::onLogoutClicked);
        } else {
            this.getView().getLogoutButton().setVisibility(View.GONE);
        }

        this.getView().getFeedbackSettingItem().setOnClickListener(this::onFeedbackClicked);
    }

    final void onCheckVersionClicked(View view) {
        this.appVersionInfo.checkVersion();
    }

    private void onPushSwitchClicked(final SharedPreferences sharedPreferences, View v) {
        // A checked switch at click time is treated as the user turning push on. Unchecked leads
        // to the confirmation path.
        boolean currentSwitch = this.getView().getPushSettingItem().isChecked();
        if (currentSwitch) {  // 推送开启
            PushManager.enable();
            // Only the on path writes the flag here. The off path writes it through the dialog
            // listener.
            sharedPreferences.edit().putBoolean("flag_push_msg_switch", true).apply();
        } else {
            showPushOffDialog();
        }
    }

    final void onLogoutClicked(View v) {
        AppServices.getInstance().getAccountManager().getLoginManager().logout();
        // Finishing after logout closes the settings screen.
        this.activity.finish();
    }

    private void onFeedbackClicked(View v) {
        boolean userStatusLogin = AppComponentManager.getComponent().getAccountManager().isLogin();
        // Logged-in users get the QQ connect dialog, and everyone else goes to the standard
        // feedback screen.
        if (userStatusLogin) {
            showQqDialog();
        } else {
            FeedbackLauncher.launch(activity);
        }
    }

    private void showPushOffDialog() {
        // The switch is forced back on, so it stays checked until the user confirms turning push
        // off in the dialog.
        this.getView().getPushSettingItem().setChecked(true);
        AppComponentManager.getComponent().getDialogManager()
                .showConfirmDialog(activity, null, "酱紫就无法收到最新最好玩的精彩\n内容了哦~", "继续关闭", "取消", new PushSwitchDialogListener(this));
    }

    private void showQqDialog() {
        QqConnectDialog dialog = new QqConnectDialog(this.activity);
        dialog.setCallback(new QqConnectListener(this));
        dialog.show();
    }

     void openQqChat(String qq) {
        // The QQ client is checked first, so a device without it gets a toast instead of a view
        // intent.
        if (!isAppInstalled(this.activity, "com.tencent.mobileqq")) {
            AppServices.getInstance().getToaster().showToast(this.activity, "请先安装QQ客户端");
        } else {
            // The id is appended unencoded, so it must already be URL-safe, as the digits-only id
            // from QqConnectListener is.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.activity.startActivity(intent);
        }

    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // getPackageInfo throws NameNotFoundException for a missing package instead of
            // returning null, so the catch supplies the false result.
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
