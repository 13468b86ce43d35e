/*
 * Singleton that runs app self-update: it stores the installed versionCode, the info URL and the
 * APK path, asks the server for a newer build, and downloads or installs the APK. checkUpdate and
 * checkBackgroundUpdate share one flow. canDownload checks the last saved download id,
 * UpdateChecker sends the request, UpdateResponseCallback passes the reply to handleUpdateInfo,
 * and UpdateStatusCheckCallback carries the result to an UpdateStatusCallback. startUpdate reuses
 * a file whose MD5 matches, otherwise downloads again and stores the new id in the update_download
 * preferences. startUpdate throws unless setSavePath came first, while an unset info URL becomes
 * an error callback.
 */
package com.privetix.aipaiupdate.update;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.privetix.aipaiupdate.update.callback.UpdateCheckCallback;
import com.privetix.aipaiupdate.update.callback.UpdateProgressCallback;
import com.privetix.aipaiupdate.update.callback.UpdateStatusCallback;
import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;
import com.privetix.aipaiupdate.update.utils.UpdateDownloadUtils;
import com.privetix.aipaiupdate.update.utils.UpdateFileUtils;
import com.privetix.aipaiupdate.update.utils.UpdateStringUtils;
import com.privetix.aipaiupdate.update.window.UpdateActivity;

import java.io.File;
import java.util.Locale;

public class UpdateManager {

    /**
     * volatile so that the double-checked getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile UpdateManager instance;
    private boolean downloadUseManager;
    /**
     * The installed build number; handleUpdateInfo compares the last dot segment of the server's
     * version name against it.
     */
    private int versionCode;
    /**
     * Path relative to the public Downloads directory, always beginning with a slash once set.
     */
    private String savePath;
    private String updateInfoUrl;
    private String apkName;
    private UpdateProgressCallback updateCallback;
    /**
     * Foreground and background checks report to separate callbacks.
     */
    private UpdateStatusCallback updateStatusCallback, backgroundCallback;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前versionCode
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    //设置apk的存储路径
    public void setSavePath(String savePath) {
        // Empty values are ignored, and the previous path is kept.
        if (!UpdateStringUtils.isEmpty(savePath)) {
            // The slash is needed because startUpdate appends this path straight to the Downloads
            // directory path.
            if (!savePath.startsWith("/")) {
                savePath = "/" + savePath;
            }

            // The APK name is everything after the last slash, e.g. "app/new.apk" becomes
            // "/app/new.apk" with the name "new.apk".
            setApkName(savePath.substring(savePath.lastIndexOf("/") + 1, savePath.length()));
            this.savePath = savePath;
        }
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getUpdateInfoUrl() {
        return updateInfoUrl;
    }

    public void setUpdateInfoUrl(String updateInfoUrl) {
        this.updateInfoUrl = updateInfoUrl;
    }

    /**
     * 请求更新
     *
     * @param callback
     */
    private void requestUpdate(UpdateCheckCallback callback) {
        // Exceptions while starting the request, such as a missing info URL, become one onError
        // call.
        try {
            UpdateChecker.requestUpdate(new UpdateResponseCallback(this, callback));
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError("error occur");
            }
        }
    }

    void handleUpdateInfo(UpdateResponseInfo info, UpdateCheckCallback callback) {
        try {
            if (callback != null) {
                if (info == null) {
                    callback.onError("data null");
                } else {
                    String versionNum = info.getVersionName();
                    // Only the part after the last dot counts, e.g. "1.2.37" gives 37, compared
                    // with versionCode. A name without a dot is parsed whole, and a non-numeric
                    // tail throws into the catch below.
                    int lastVersionCode = Integer.parseInt(versionNum.substring(versionNum.lastIndexOf(".") + 1, versionNum.length()));
                    if (lastVersionCode > versionCode) {
                        // A newer version that has no download URL is reported as an error.
                        if (!TextUtils.isEmpty(info.getUrl())) {
                            callback.onNewVersion(info);
                        } else {
                            callback.onError("no download url");
                        }
                    } else {
                        callback.onNoNewVersion();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // callback is non-null here, since with a null callback the try body does nothing.
            callback.onError("exception");
        }
    }

    public void checkUpdate(Context context) {
        checkUpdateInternal(context, updateStatusCallback);
    }

    private void checkUpdateInternal(Context context, UpdateStatusCallback callback) {
        try {
            // While a previous download is still paused, pending or running, no request is sent
            // and the callback gets onDownloading instead.
            if (canDownload(context)) {
                if (callback != null) callback.onStart();
                // The wrapper holds callback and context so that the check result can reach
                // callback.
                requestUpdate(new UpdateStatusCheckCallback(this, callback, context));
            } else if (callback != null) {
                callback.onDownloading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 后台更新
     */
    public void checkBackgroundUpdate(Context context) {
        checkUpdateInternal(context, backgroundCallback);
    }

    private boolean canDownload(Context context) {
        //取出最后一次文件下载的id，查询其下载状态
        SharedPreferences sharedPreferences = context.getSharedPreferences("update_download", Context.MODE_PRIVATE);
        // 0 when no id has been stored yet; its status goes through the same switch.
        long lastUpdateDownloadID = sharedPreferences.getLong("last_update_download_id", 0);

        int downloadStatus = UpdateDownloadUtils.getDownloadStatus(context, lastUpdateDownloadID);
        // Any status other than paused, pending or running allows a new check.
        switch (downloadStatus) {
            case DownloadManager.STATUS_PAUSED:
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_RUNNING:
                return false;
        }
        return true;
    }

    /**
     * 启动APP更新界面
     *
     * @param context
     * @param info
     */
    void startUpdateActivity(@NonNull Context context, @NonNull UpdateResponseInfo info) {
        try {
            Intent intent = new Intent(context, UpdateActivity.class);
            intent.putExtra("update_response_entity", info);
            // NEW_TASK lets a context that is not an Activity start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean verifyMd5(String md5, File file) {
        // A missing file or an empty expected hash counts as a mismatch, which makes startUpdate
        // download again.
        if (file != null && file.exists() && !TextUtils.isEmpty(md5)) {
            String md5Cache = UpdateFileUtils.getFileMd5(file.getAbsolutePath());
            // Both sides are lowercased with the default locale, so hex case does not matter.
            return md5.toLowerCase(Locale.getDefault()).equals(md5Cache.toLowerCase(Locale.getDefault()));
        } else {
            return false;
        }
    }

    public void installApk(Context context, File file) {
        if (!(context == null || file == null)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A file URI with the APK MIME type asks the system package installer to open the
            // file.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.getApplicationContext().startActivity(intent);
        }
    }

    public void startDownload(Context context, String downloadUrl, String savePath) {
        // Without storage permission nothing is downloaded and no id is saved; the permission
        // prompt appears instead, and the caller has to start again after the user answers.
        if (checkStoragePermission(context)) {
            long downloadId = downloadUseManager ? UpdateDownloadUtils.downloadWithManager(context, downloadUrl, savePath) :
                    UpdateDownloadUtils.download(context, downloadUrl, savePath);

            //记录最后一次文件下载的id，方便后面使用
            SharedPreferences sharedPreferences = context.getSharedPreferences("update_download", Context.MODE_PRIVATE);
            // canDownload reads this id to block a new check while the download is in progress.
            sharedPreferences.edit().putLong("last_update_download_id", downloadId).apply();
        }
    }


    public UpdateProgressCallback getUpdateCallback() {
        return updateCallback;
    }

    /**
     * 设置下载结束的回调
     */
    public void setUpdateCallback(UpdateProgressCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    public boolean checkStoragePermission(Context context) {
        // Before Android 6.0 the permission is granted at install time, so no runtime check is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeExtStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeExtStoragePermission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // context must be an Activity here, or the cast throws; 153 is the request code
                // that comes back in the permission result.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 153);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 开始更新
     *
     * @param context
     * @param info
     */
    public void startUpdate(Context context, UpdateResponseInfo info, boolean onlyDownload) {
        String savePath = getSavePath();
        if (UpdateStringUtils.isEmpty(savePath)) {
            throw new IllegalArgumentException("PrivetixUpdateManager must setApkSavePath");
        }

        // The full path is the public Downloads directory plus savePath, e.g. "/app/new.apk" gives
        // .../Download/app/new.apk.
        String fullSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + savePath;
        File file = new File(fullSavePath);

        if (!verifyMd5(info.getMd5(), file)) {
            if (file.exists()) {
                // A file that fails the check is deleted before the new download starts.
                file.delete();
            }
            // The relative savePath is passed, not fullSavePath.
            getInstance().startDownload(context, info.getUrl(), getSavePath());
        } else {
            // With onlyDownload true, a verified file is left in place and not installed; this
            // method never installs a file it has just started downloading.
            if (!onlyDownload) {
                getInstance().installApk(context, file);
            }
        }
    }

    /**
     * 设置前台更新的回调
     */
    public void setUpdateStatusCallback(UpdateStatusCallback updateStatusCallback) {
        this.updateStatusCallback = updateStatusCallback;
    }

    /**
     * 设置后台更新的回调
     */
    public void setBackgroundCallback(UpdateStatusCallback backgroundCallback) {
        this.backgroundCallback = backgroundCallback;
    }

    private void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkName() {
        return apkName;
    }

    public boolean isDownloadUseManager() {
        return downloadUseManager;
    }
}
