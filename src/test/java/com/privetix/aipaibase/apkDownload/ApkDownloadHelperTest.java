/*
 * Checks ApkDownloadHelper's countdown, Wi-Fi, mobile-data and no-network paths under Robolectric.
 * Each test fakes the active network, calls the helper, then inspects the latest CustomDialog and
 * the shadow DownloadManager's queued requests. The main looper is advanced by hand, so the
 * countdown moves only when idle is called. A StandInServer is started before each test and
 * stopped after it.
 */
package com.privetix.aipaibase.apkDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.privetix.base.tools.dialog.custom.CustomDialog;
import com.privetix.standin.StandInServer;
import com.privetix.xifenapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloadHelperTest {
    private static final String URL = "https://download.example/android/app-release.apk";
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the recorded download requests so that getRequestCount starts at zero in every
        // test.
        ShadowDownloadManager.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countdownEndsThenTheApkIsAskedFromTheServer() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        ApkDownloadHelper.downloadApk(activity, "com.privetix.android", "示例应用.apk", URL, true);
        // After 1.5 s of looper time the countdown message shows and nothing is queued yet; 3 s
        // more (4.5 s in all) must close the dialog and queue exactly one request.
        idle(1500);
        assertTrue(dialog().getMessageView().getText().toString().endsWith(" 秒后将为你下载 示例应用"));
        assertEquals(0, downloads().getRequestCount());
        idle(3000);
        assertFalse(dialog().isShowing());
        // The expected URI keeps the apk path of URL but begins with the server's url instead of
        // the download host.
        assertEquals(server.url() + "/android/app-release.apk", shadowOf(downloads().getRequest(0)).getUri().toString());
    }

    @Test
    public void cancelStopsTheCountdown() {
        network(ConnectivityManager.TYPE_WIFI);
        ApkDownloadHelper.downloadApk(activity, "com.privetix.android", "示例应用.apk", URL, true);
        // The left button cancels; idling 5 s afterwards shows that no later tick still queues a
        // download.
        dialog().findViewById(R.id.btn_dialog_left).performClick();
        idle(5000);
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void hintOnMobileDataWarnsThenDownloads() {
        network(ConnectivityManager.TYPE_MOBILE);
        ApkDownloadHelper.showDownloadHint(activity, "关注成功", "你还可以来示例应用APP找我聊天哦~", "10020000028");
        // On mobile data the first right-button tap only replaces the message with the no-Wi-Fi
        // warning; a second tap on the same dialog queues the download.
        dialog().findViewById(R.id.btn_dialog_right).performClick();
        assertEquals(activity.getString(R.string.download_no_wifi), dialog().getMessageView().getText().toString());
        assertEquals(0, downloads().getRequestCount());
        // With the xifen.server property cleared, the queued URI is expected to use https.
        System.clearProperty("xifen.server");
        dialog().findViewById(R.id.btn_dialog_right).performClick();
        assertEquals(1, downloads().getRequestCount());
        assertEquals("https", shadowOf(downloads().getRequest(0)).getUri().getScheme());
    }

    @Test
    public void noNetworkOffersTheSettings() {
        network(null);
        ApkDownloadHelper.downloadApk(activity, "com.privetix.android", "示例应用.apk", URL, true);
        assertEquals(activity.getString(R.string.dialog_no_network), dialog().getMessageView().getText().toString());
        dialog().findViewById(R.id.btn_dialog_right).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, downloads().getRequestCount());
    }

    /**
     * A null type leaves no active network, which the helper must treat as offline; any other type
     * installs a connected network of that type.
     */
    private void network(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static CustomDialog dialog() {
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }
}
