/*
 * Tests UpdateManager's version decision and MD5 check directly, then the full update flow against
 * StandInServer, started from the settings screen and from the splash. check() hands a parsed
 * UpdateResponseInfo to handleUpdateInfo and records which callback fired as text, so each outcome
 * compares as a string. It reads the builder as soon as handleUpdateInfo returns, so only a
 * callback that fires synchronously is seen. The flow tests wait on the main looper with
 * TestHelper.await for each started activity or toast.
 */
package com.privetix.aipaiupdate.update;

import static com.privetix.xifenapp.show.fragment.setting.SettingFragmentTest.openSettings;
import static com.privetix.xifenapp.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privetix.aipaiupdate.update.callback.UpdateCheckCallback;
import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;
import com.privetix.aipaiupdate.update.window.UpdateActivity;
import com.privetix.base.tools.download.util.HashUtil;
import com.privetix.standin.StandInServer;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.XifenSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * Returns "new", "none" or the error text; an empty string means no callback fired before the
     * call returned.
     */
    static String check(String info) {
        StringBuilder seen = new StringBuilder();
        UpdateManager.getInstance().handleUpdateInfo(new Gson().fromJson(info, UpdateResponseInfo.class), new UpdateCheckCallback() {
            @Override
            public void onError(String err) {
                seen.append(err);
            }

            @Override
            public void onNewVersion(UpdateResponseInfo info) {
                seen.append("new");
            }

            @Override
            public void onNoNewVersion() {
                seen.append("none");
            }
        });
        return seen.toString();
    }

    @Test
    public void lastDottedPartIsComparedWithVersionCode() {
        // Only the last dotted part of versionName is compared with 35: 36 gives "new", an equal
        // 35 gives "none", a missing url gives "no download url", and a non-numeric "x" gives
        // "exception".
        UpdateManager.getInstance().setVersionCode(35);
        assertEquals("new", check("{versionName: '1.2.36', url: 'http://a/b.apk'}"));
        assertEquals("none", check("{versionName: '1.2.35', url: 'http://a/b.apk'}"));
        assertEquals("no download url", check("{versionName: '1.2.36'}"));
        assertEquals("exception", check("{versionName: '1.2.x'}"));
    }

    @Test
    public void md5CheckAcceptsOnlyTheSameBytes() throws Exception {
        File file = File.createTempFile("xifen", ".apk");
        Files.write(file.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
        UpdateManager manager = UpdateManager.getInstance();
        // The same three bytes pass even with the expected hash in upper case; a hash of different
        // content or an empty string fails.
        assertTrue(manager.verifyMd5(HashUtil.hash("apk").toUpperCase(), file));
        assertFalse(manager.verifyMd5(HashUtil.hash("apk "), file));
        assertFalse(manager.verifyMd5("", file));
    }

    @Test
    public void checkFromSettingsOpensUpdateDownloadsAndInstalls() throws Exception {
        StandInServer server = StandInServer.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Granted up front so the download can write to storage without a permission prompt.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = openSettings();
        settings.findViewById(R.id.setting_check_version).performClick();
        // The check reply is asynchronous; await idles until an activity start is queued.
        await(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());

        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        // The version shown comes from the server's update data; the text reads "new version found
        // 1.0.2".
        assertEquals("发现新版本1.0.2", ((TextView) update.findViewById(R.id.tv_update_version)).getText().toString());
        update.findViewById(R.id.btn_update_now).performClick();
        // Tapping update now downloads the file, then queues an install intent with the APK MIME
        // type that points at the non-empty downloaded file.
        await(() -> app.peekNextStartedActivity() != null);
        Intent install = app.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);

        // Lowering the server's versionName makes the next check report "already the latest
        // version" as a toast.
        server.data.getAsJsonObject("update").addProperty("versionName", "1.0.1");
        settings.findViewById(R.id.setting_check_version).performClick();
        await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        // With the server gone, the check fails and the toast begins "update check failed".
        settings.findViewById(R.id.setting_check_version).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("检查更新失败"));
    }

    @Test
    public void backgroundCheckAtStartOpensUpdate() throws Exception {
        StandInServer server = StandInServer.start();
        // The splash runs a background check that opens UpdateActivity without any tap.
        Robolectric.buildActivity(XifenSplashActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(() -> app.peekNextStartedActivity() != null);
        server.stop();
        assertEquals(UpdateActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
