/*
 * Chooses, from the url and the network state, which prompt comes before an APK download, then
 * queues the file with the system DownloadManager. downloadApk builds a DownloadCallback whose
 * onConfirm starts the download; the no-Wi-Fi and countdown dialogs call it, and Wi-Fi without
 * countdown calls it directly. showDownloadHint puts the companion app's download behind a confirm
 * dialog that also records a statistics event. The class keeps no state.
 */
package com.privetix.aipaibase.apkDownload;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.apkDownload.callback.DownloadCallback;
import com.privetix.aipaibase.apkDownload.dialog.ApkDownloadDialogs;
import com.privetix.base.tools.dialog.listener.DialogClickListener;
import com.privetix.base.tools.statistics.StatisticsHelper;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.base.util.net.NetworkUtil;

/**
 * Downloads an APK after the network checks and prompts, and offers the companion app.
 */
public final class ApkDownloadHelper {
    private static final String APP_PACKAGE = "com.privetix.android";
    private static final String APP_FILE_NAME = "示例应用.apk";
    private static final String APP_URL = "https://download.example/android/app-release.apk";

    private ApkDownloadHelper() {
    }

    /**
     * No url: the "being updated" notice. No network: the settings prompt. Mobile data: the
     * warning. Otherwise the countdown (or none), then the download.
     */
    public static void downloadApk(final Context context, String pkg, final String fileName, final String url,
                                   boolean countdown) {
        // A null or empty url ends here with the notice; no network check runs.
        if (TextUtils.isEmpty(url)) {
            ApkDownloadDialogs.showUpdatingDialog(context);
            return;
        }
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onConfirm() {
                startDownload(context, fileName, url);
            }

            // Cancelling has nothing to undo, since no download was queued.
            @Override
            public void onCancel() {
            }
        };
        // The checks run in order, so being offline wins over mobile data: the settings prompt
        // shows and the callback is never reached.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ApkDownloadDialogs.showNoNetworkDialog(context);
        } else if (!NetworkUtil.isWifi(context)) {
            ApkDownloadDialogs.showNoWifiDialog(context, callback);
        } else if (countdown) {
            ApkDownloadDialogs.showAutoDownloadDialog(context, fileName, callback);
        } else {
            // On Wi-Fi with countdown false the download starts at once, with no dialog.
            callback.onConfirm();
        }
    }

    /** The "get the app" prompt: confirm records the event id and downloads the companion app. */
    public static void showDownloadHint(final Context context, String title, String content, final String eventId) {
        ApkDownloadDialogs.showConfirmDialog(context, title, content, context.getString(R.string.dialog_cancel),
                context.getString(R.string.dialog_sure), new DialogClickListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        // The event is recorded on confirm, before any network check, so it counts
                        // taps, not finished downloads.
                        StatisticsHelper.onEvent(eventId);
                        // With countdown true, a Wi-Fi user still sees the auto-download dialog
                        // after confirming here.
                        downloadApk(context, APP_PACKAGE, APP_FILE_NAME, APP_URL, true);
                    }
                });
    }

    /** Hands the file to the system's download manager, which notifies when it is done. */
    private static void startDownload(Context context, String fileName, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(HttpUtil.serverUrl(url)));
        // The file lands in the app's external files Downloads folder, which is removed when the
        // app is uninstalled.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // The APK MIME type lets the system treat the finished file as an installable package.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
