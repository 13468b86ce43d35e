/*
 * Tests the settings screen, opened from MainActivity's settings menu item, against a
 * StandInServer started for each test. open clicks a menu item, or skips that when given 0. It
 * then builds a UTFragmentActivity from the next intent the source activity started, so it also
 * follows screens started by other clicks. The tests cover the version subtitle, whether the
 * logout button shows, the push switch's confirmation and stored preference, and how feedback is
 * routed when logged in versus logged out.
 */
package com.privetix.xifenapp.show.fragment.setting;

import static com.privetix.xifenapp.TestHelper.await;
import static com.privetix.xifenapp.TestHelper.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.feedback.FeedbackFragment;
import com.privetix.standin.StandInServer;
import com.privetix.ui.widget.SettingItemView;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * menuItem 0 means a click has already started the intent. getNextStartedActivity consumes the
     * intent, so each started screen can be opened only once.
     */
    static Activity open(Activity from, int menuItem) {
        if (menuItem != 0) {
            shadowOf(from).clickMenuItem(menuItem);
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(UTFragmentActivity.class, next).setup().get();
    }

    public static Activity openSettings() {
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.menu_main_settings);
    }

    /**
     * Acts only on the most recently shown dialog.
     */
    static void clickDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void showsVersionAndLogsOutOnlyWhenLoggedIn() {
        Activity settings = openSettings();
        TextView subtitle = settings.findViewById(R.id.setting_check_version).findViewById(R.id.tv_setting_item_subtitle);
        assertEquals("当前版本1.0.1", subtitle.getText().toString());
        // With nobody logged in, the logout button is GONE.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_setting_logout).getVisibility());

        loginAs("xiaoming");
        settings = openSettings();
        View logout = settings.findViewById(R.id.btn_setting_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // Logging out clears the account and finishes the settings screen.
        logout.performClick();
        assertFalse(AppComponent.getInstance().getAccountManager().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pushSwitchAsksBeforeTurningOffAndIsRemembered() {
        SettingItemView push = openSettings().findViewById(R.id.setting_push);
        assertTrue(push.isChecked());
        // Turning push off asks first. The switch stays on until the left dialog button confirms,
        // and then "push_enabled" is stored as the string "false".
        push.findViewById(R.id.switch_setting_item).performClick();
        assertTrue(push.isChecked());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message);
        assertEquals("酱紫就无法收到最新最好玩的精彩\n内容了哦~", message.getText().toString());
        clickDialog(R.id.btn_dialog_left);
        assertFalse(push.isChecked());
        assertEquals("false", AppComponent.getInstance().getPreferences().getString("push_enabled", null));

        push = openSettings().findViewById(R.id.setting_push);
        assertFalse(push.isChecked());
        // Turning push back on needs no dialog and stores "true".
        push.findViewById(R.id.switch_setting_item).performClick();
        assertTrue(push.isChecked());
        assertEquals("true", AppComponent.getInstance().getPreferences().getString("push_enabled", null));
    }

    @Test
    public void feedbackGoesToQqWhenLoggedIn() {
        loginAs("xiaoming");
        Activity settings = openSettings();
        settings.findViewById(R.id.setting_feedback).performClick();
        // When logged in, the dialog's right button needs the chat app's package to be installed.
        // Without it the screen only shows a toast.
        clickDialog(R.id.btn_dialog_right);
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once the package manager reports the package, the same click starts an intent with the
        // chat link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        settings.findViewById(R.id.setting_feedback).performClick();
        clickDialog(R.id.btn_dialog_right);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackScreenSendsTextWhenLoggedOut() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.setting_feedback).performClick();
        // peekNextStartedActivity leaves the intent in place, so open(settings, 0) can still
        // consume it.
        assertEquals(FeedbackFragment.class.getName(),
                shadowOf(settings).peekNextStartedActivity().getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        Activity feedback = open(settings, 0);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("播放时偶尔卡顿");
        feedback.findViewById(R.id.btn_feedback_send).performClick();
        // Sending finishes the screen after the server has stored the text as the first entry of
        // its feedback array.
        await(feedback::isFinishing);
        assertEquals("播放时偶尔卡顿", server.data.getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }
}
