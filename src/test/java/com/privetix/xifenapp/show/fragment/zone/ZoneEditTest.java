/*
 * Robolectric tests for the profile-editing screens (my info, nickname, password and avatar) run
 * against a StandInServer that is started before and stopped after each test. open asks the app's
 * navigator to launch UTFragmentActivity with a fragment class and arguments, and start builds
 * that intent into a visible activity and returns the fragment hosted in ut_fragment_container.
 * text and click read and tap views by id, loading reads the hint of the newest dialog, and later
 * advances the main-looper clock so delayed closes fire. The test object can also register on
 * BusHelper, so that onEvent records the last ActionEvent action in event.
 */
package com.privetix.xifenapp.show.fragment.zone;

import static com.privetix.xifenapp.TestHelper.await;
import static com.privetix.xifenapp.TestHelper.awaitToast;
import static com.privetix.xifenapp.TestHelper.login;
import static com.privetix.xifenapp.TestHelper.loginAs;
import static com.privetix.xifenapp.TestHelper.openLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.event.ActionEvent;
import com.privetix.bus.BusHelper;
import com.privetix.standin.StandInServer;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.xifenapp.show.fragment.account.ForgotPasswordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Edit my info, nickname, password and avatar against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ZoneEditTest {
    /**
     * A fresh server per test; tests both edit its user record "10001" and read back what the
     * screens sent it.
     */
    StandInServer server;
    /**
     * Set only while this object is registered on BusHelper, which the avatar test does around its
     * upload.
     */
    String event;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Called through BusHelper once this object is registered; it keeps just the action string of
     * the last event.
     */
    public void onEvent(ActionEvent event) {
        this.event = event.getAction();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T start(Intent intent) {
        // visible() shows the activity's window, which the isShown checks in these tests depend
        // on.
        UTFragmentActivity screen = Robolectric.buildActivity(UTFragmentActivity.class, intent).setup().visible().get();
        // Unchecked cast: the caller's T must match the fragment named in the intent, or a
        // ClassCastException follows where the result is used.
        return (T) screen.getSupportFragmentManager().findFragmentById(R.id.ut_fragment_container);
    }

    static <T extends Fragment> T open(Class<T> fragment, Bundle args) {
        AppComponent.getInstance().getNavigator().startUTFragmentActivity(RuntimeEnvironment.getApplication(), fragment.getName(), args);
        // The navigator starts the screen from the application context, so the intent is taken
        // from the application's shadow, not from an activity.
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    static String loading() {
        // Reads the latest dialog Robolectric has seen, so it is only meaningful after a screen
        // has shown a loading dialog with tv_loading_hint.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading_hint)).getText().toString();
    }

    static void later(long millis) {
        // Moves the main looper's clock forward, running tasks delayed by up to millis, such as a
        // screen closing itself after a success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void editMyInfoFromTheMainMenuLoadsReloadsAndOpensTheJobs() throws Exception {
        // With no one logged in, the status layout's third child is shown and the profile content
        // stays hidden.
        ZoneEditMyInfoFragment loggedOut = open(ZoneEditMyInfoFragment.class, null);
        await(() -> loggedOut.getStatusLayout().getChildAt(2).isShown());
        assertFalse(loggedOut.getRefreshScrollView().isShown());

        loginAs("xiaoming");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(main).clickMenuItem(R.id.menu_main_edit_info);
        ZoneEditMyInfoFragment info = start(shadowOf(main).getNextStartedActivity());
        // The view lookup comes first because the fragment's view is not ready until loading
        // completes; the text comes from the logged-in user's record.
        await(() -> info.getView().findViewById(R.id.zone_edit_nick) != null && "小明解说".equals(text(info, R.id.zone_edit_nick)));
        assertEquals("修改密码", text(info, R.id.zone_edit_pwd));
        assertFalse(info.getStatusLayout().getChildAt(0).isShown());

        // The server record is changed first, then the "updata_name" event makes the screen show
        // its first status child at once and reload the new nickname.
        server.user("10001").addProperty("nickname", "小明");
        BusHelper.post(new ActionEvent("updata_name"));
        assertTrue(info.getStatusLayout().getChildAt(0).isShown());
        await(() -> "小明".equals(text(info, R.id.zone_edit_nick)));

        ShadowActivity screen = shadowOf(info.getActivity());
        // The nickname row passes the current nickname and the user's type (1 here) to the next
        // screen.
        click(info, R.id.zone_edit_nick_row);
        Bundle args = screen.getNextStartedActivity().getBundleExtra(UTFragmentActivity.EXTRA_ARGS);
        assertEquals("小明", args.getString("nick_name"));
        assertEquals(1, args.getInt("userType"));
        click(info, R.id.zone_edit_pwd_row);
        Intent pwd = screen.getNextStartedActivity();
        assertEquals(ZoneEditPwdFragment.class.getName(), pwd.getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        assertTrue(pwd.getBundleExtra(UTFragmentActivity.EXTRA_ARGS).getBoolean("key_has_reset"));
    }

    @Test
    public void nicknameChecksOfflineAndSubmit() throws Exception {
        loginAs("xiaoming");
        Bundle args = new Bundle();
        args.putString("nick_name", "小明解说");
        args.putInt("userType", 1);
        // userType 1 makes the screen refuse the change locally with an error hint, without a
        // request.
        ZoneEditNickFragment featured = open(ZoneEditNickFragment.class, args);
        featured.getNickNameEdit().setText("新名");
        click(featured, R.id.btn_nick_save);
        assertEquals("红人、认证用户无法修改昵称！", text(featured, R.id.tv_error_hint));

        args.putInt("userType", 0);
        ZoneEditNickFragment nick = open(ZoneEditNickFragment.class, args);
        assertEquals("小明解说", nick.getNickNameEdit().getHint().toString());
        // A name of only spaces counts as empty, and nine characters exceed the 8-character limit.
        String[][] checks = {{"  ", "昵称不能为空！"}, {"一二三四五六七八九", "昵称不能超过8个字！"}};
        for (String[] check : checks) {
            nick.getNickNameEdit().setText(check[0]);
            click(nick, R.id.btn_nick_save);
            assertEquals(check[1], text(nick, R.id.tv_error_hint));
        }

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // No active network makes the save show an offline hint in the loading dialog; the saved
        // NetworkInfo is put back afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The name has an inner space; the server and the account manager end up with "新名字", so
        // spaces are removed before it is sent.
        nick.getNickNameEdit().setText("新 名字");
        click(nick, R.id.btn_nick_save);
        assertEquals(" 似乎断网了哦...", loading());

        shadowOf(cm).setActiveNetworkInfo(network);
        click(nick, R.id.btn_nick_save);
        assertEquals(" 提交中...", loading());
        await(() -> "提交成功".equals(loading()));
        assertEquals("新名字", server.user("10001").get("nickname").getAsString());
        assertEquals("新名字", AppComponent.getInstance().getAccountManager().getUserInfo().getNickname());
        // After success the screen closes on a delay; 2000 ms is enough for it to be finishing.
        later(2000);
        assertTrue(nick.getActivity().isFinishing());
    }

    /**
     * texts go in order old, new, confirm; any extra entry (the expected hint in checks) is
     * ignored, and fewer than three throws.
     */
    void setPasswords(ZoneEditPwdFragment pwd, String... texts) {
        EditText[] edits = {pwd.getOldPasswordEdit(), pwd.getNewPasswordEdit(), pwd.getConfirmPasswordEdit()};
        for (int i = 0; i < edits.length; i++) {
            edits[i].setText(texts[i]);
        }
        click(pwd, R.id.btn_pwd_save);
    }

    @Test
    public void passwordChecksSaveAndForgotPassword() throws Exception {
        loginAs("dawei");
        Bundle args = new Bundle();
        args.putBoolean("key_has_reset", true);
        ZoneEditPwdFragment pwd = open(ZoneEditPwdFragment.class, args);
        // Each row fails exactly one rule, in the order the screen checks them: old empty, new
        // empty, new under 6 characters, confirm empty, mismatch, new equal to old, no
        // digit-and-letter mix.
        String[][] checks = {{"", "abc1234", "abc1234", "原密码不能为空！"}, {"abc123", "", "", "请输入新密码！"},
                {"abc123", "ab1", "ab1", "密码不能少于6位数！"}, {"abc123", "abc1234", "", "确认新密码不能为空！"},
                {"abc123", "abc1234", "abc1235", "两次输入的新密码不一致！"}, {"abc123", "abc123", "abc123", "新密码和旧密码不能一致"},
                {"abc123", "abcdefg", "abcdefg", "密码至少包含一个数字和字母的组合！"}};
        for (String[] check : checks) {
            setPasswords(pwd, check);
            assertEquals(check[3], text(pwd, R.id.tv_error_hint));
        }

        click(pwd, R.id.tv_find_pwd);
        assertEquals(ForgotPasswordFragment.class.getName(), shadowOf(pwd.getActivity()).getNextStartedActivity()
                .getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));

        // A wrong old password passes the local checks, so the request is sent and the server's
        // refusal comes back as the hint.
        setPasswords(pwd, "wrong1", "xyz789", "xyz789");
        assertEquals(" 保存中...", loading());
        await(() -> "原密码错误".equals(text(pwd, R.id.tv_error_hint)));
        // The save succeeds while that hint shows; hiding the hint later must not cancel the close.
        later(1500);
        setPasswords(pwd, "abc123", "xyz789", "xyz789");
        await(() -> "保存成功！".equals(loading()));
        // 2500 ms is long enough for the earlier hint to be hidden and for the delayed close after
        // this save to have run.
        later(2500);
        assertFalse(pwd.getView().findViewById(R.id.tv_error_hint).isShown());
        assertTrue(pwd.getActivity().isFinishing());
        // The screen reports result code 220 with isResetPassword set, so the caller can tell the
        // password changed.
        assertEquals(220, shadowOf(pwd.getActivity()).getResultCode());
        assertTrue(shadowOf(pwd.getActivity()).getResultIntent().getBooleanExtra("isResetPassword", false));

        // Logging in with the old password now fails and the new one succeeds, proving the server
        // stored the change.
        UTFragmentActivity login = openLogin();
        login(login, "dawei", "abc123");
        awaitToast("账号或密码错误");
        login(login, "dawei", "xyz789");
        await(login::isFinishing);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        loginAs("xiaoming");
        ZoneEditMyInfoFragment info = open(ZoneEditMyInfoFragment.class, null);
        await(() -> info.getView().findViewById(R.id.zone_edit_avatar_row) != null);
        click(info, R.id.zone_edit_avatar_row);
        // The album choice asks for a picture through ACTION_GET_CONTENT, answered below with a
        // file Uri.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_avatar_album).performClick();
        ShadowActivity screen = shadowOf(info.getActivity());
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 400x200 picture is written to the cache dir; returning it as the pick result makes
            // the screen start the clip fragment.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ClipPictureFragment clip = start(screen.getNextStartedActivity());

        // Registration is held only for the upload, so event records the action posted for the
        // avatar.
        BusHelper.register(this);
        click(clip, R.id.btn_clip_upload);
        await(() -> "上传成功！".equals(loading()));
        BusHelper.unregister(this);
        assertEquals("updata_avatar", event);
        String url = server.user("10001").get("userPic").getAsString();
        // The avatar URL stored on the server is fetched and decoded; 300x300 from a 400x200
        // source shows it was cropped to a 300-pixel square.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        Bitmap avatar = BitmapFactory.decodeByteArray(served, 0, served.length);
        assertEquals(300, avatar.getWidth());
        assertEquals(300, avatar.getHeight());
        later(2000);
        assertTrue(clip.getActivity().isFinishing());
    }
}
