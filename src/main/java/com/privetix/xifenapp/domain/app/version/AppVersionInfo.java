/*
 * Reads the installed version name and runs an update check tied to one injected activity.
 * checkVersion registers this object as the update manager's status callback and then starts the
 * check. Downloading, failure and no-new-version reports therefore arrive here and are shown as
 * toasts on that activity.
 */
package com.privetix.xifenapp.domain.app.version;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaiupdate.update.UpdateManager;
import com.privetix.aipaiupdate.update.callback.UpdateStatusCallback;
import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;
import com.privetix.xifenapp.R;

import javax.inject.Inject;

/**
 * The installed version, and the update check asked for from a screen; its outcome is told as a
 * toast (a new version opens the update screen).
 */
public class AppVersionInfo implements UpdateStatusCallback {
    private final Activity activity;

    @Inject
    public AppVersionInfo(Activity activity) {
        this.activity = activity;
    }

    public String getVersionName() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty name rather than an exception.
            return "";
        }
    }

    public void checkVersion() {
        // The callback is set before the check starts, so no early status is missed.
        UpdateManager.getInstance().setUpdateStatusCallback(this);
        UpdateManager.getInstance().checkUpdate(activity);
    }

    private void toast(String text) {
        AppComponent.getInstance().getToaster().showToast(activity, text);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDownloading() {
        toast(activity.getString(R.string.update_downloading));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(String err) {
        // The error text goes into the failure message as a format argument.
        toast(activity.getString(R.string.update_check_failed, err));
    }

    @Override
    public void onNewVersion(UpdateResponseInfo info) {
    }

    @Override
    public void onNoNewVersion() {
        toast(activity.getString(R.string.update_no_new_version));
    }
}
