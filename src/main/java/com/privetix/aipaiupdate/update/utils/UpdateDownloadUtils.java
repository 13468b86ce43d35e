/*
 * Downloads an APK by one of two paths, each returning a long id. download() runs an okhttp call
 * and keeps the status in the in-process statuses map. downloadWithManager() enqueues with the
 * system DownloadManager. getDownloadStatus checks the map first and only then asks
 * DownloadManager, so either id yields a STATUS_* value. Only the okhttp path reports its end
 * here, through finish(), which posts to UpdateManager's current update callback.
 */
package com.privetix.aipaiupdate.update.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.chalk.kit.helper.ThreadHelper;
import com.privetix.aipaiupdate.update.UpdateManager;
import com.privetix.aipaiupdate.update.callback.UpdateProgressCallback;
import com.privetix.base.util.http.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * APK downloads into the public Downloads folder, either by the app's own okhttp download or by
 * the system DownloadManager. Both answer a download id whose status can be asked.
 */
public final class UpdateDownloadUtils {
    /**
     * One client for all downloads, so calls share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /** Status of the app's own downloads in this process, by id. */
    private static final Map<Long, Integer> statuses = new ConcurrentHashMap<>();

    private UpdateDownloadUtils() {
    }

    /** A DownloadManager.STATUS_* value; 0 for an unknown id. */
    public static int getDownloadStatus(Context context, long id) {
        // An id found here never reaches DownloadManager, and entries stay after finishing, so a
        // finished own download keeps answering SUCCESSFUL or FAILED.
        Integer status = statuses.get(id);
        if (status != null) {
            return status;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // try-with-resources closes the cursor; a null or empty cursor, as for an unknown id,
        // gives 0.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            return cursor != null && cursor.moveToFirst()
                    ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : 0;
        }
    }

    public static long downloadWithManager(Context context, String url, String savePath) {
        // The url goes through HttpUtil.serverUrl as in download(), and the file lands under
        // savePath in the public Downloads folder.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(HttpUtil.serverUrl(url)));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, savePath);
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Downloads off the main thread; the end is told to UpdateManager's update callback on the
     * main thread.
     */
    public static long download(Context context, String url, String savePath) {
        final long id = System.currentTimeMillis();
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), savePath);
        // Marked RUNNING before the call is enqueued, so a status query right after the return
        // already sees it.
        statuses.put(id, DownloadManager.STATUS_RUNNING);
        client.newCall(new Request.Builder().url(HttpUtil.serverUrl(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(id, null, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Holding the response as a try resource closes it on every path, including the
                // thrown non-2xx case.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        // Goes to the catch below, so the download ends FAILED with a message such
                        // as "HTTP 404".
                        throw new IOException("HTTP " + body.code());
                    }
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies 8 KB at a time until read returns -1 at the end of the stream.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Runs only after both streams are closed, so the file is complete when the
                    // callback receives it.
                    finish(id, file, null);
                } catch (IOException e) {
                    finish(id, null, e.toString());
                }
            }
        });
        return id;
    }

    private static void finish(long id, File file, String err) {
        // Set on the download thread before posting, so a status query gives the final state even
        // before the callback runs.
        statuses.put(id, file != null ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
        ThreadHelper.post(() -> {
            // Fetched on the main thread at delivery time, so whichever callback is registered
            // then is told; with none registered, the result is dropped.
            UpdateProgressCallback callback = UpdateManager.getInstance().getUpdateCallback();
            if (callback != null && file != null) {
                callback.onComplete(file);
            } else if (callback != null) {
                callback.onError(err);
            }
        });
    }
}
