/*
 * Walks the sign-up, forgot-password and input-check flows under Robolectric, with a StandInServer
 * running for the whole class. Each screen is a UTFragmentActivity built from an intent naming the
 * fragment. The helpers open screens, follow the intent a screen started, type into inputs and
 * click buttons. Checks made locally are read from the latest toast straight away. Anything that
 * needs a server reply is awaited, and verification codes are read back from the server.
 */
package com.privetix.aipaibase.account;

import static com.privetix.aipaibase.account.AccountTest.accounts;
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
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privetix.standin.StandInServer;
import com.privetix.universaltemplate.show.fragment.BlankFragmentTemplate;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.xifenapp.show.fragment.account.CompleteRegisterFragment;
import com.privetix.xifenapp.show.fragment.account.ForgotPasswordFragment;
import com.privetix.xifenapp.show.fragment.account.ModifyPwdResultFragment;
import com.privetix.xifenapp.show.fragment.account.SignupStepFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-up and forgot password against the stand-in server, which tells the test each code it sends. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds the intent a screen would start; args may be null, as checks() passes for the
     * step-one and forgot screens.
     */
    static Activity open(String fragment, Bundle args) {
        return next(new Intent(RuntimeEnvironment.getApplication(), UTFragmentActivity.class)
                .putExtra(UTFragmentActivity.EXTRA_FRAGMENT, fragment).putExtra(UTFragmentActivity.EXTRA_ARGS, args));
    }

    static Activity next(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // helpers look them up.
        return Robolectric.buildActivity(UTFragmentActivity.class, intent).setup().get();
    }

    /** The screen that this one opened, checked to host the fragment. */
    static Activity opened(Activity from, Class<?> fragment) {
        // Takes the next intent the screen started; a different fragment name fails the test
        // before the new screen is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(fragment.getName(), intent.getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        return next(intent);
    }

    /**
     * Goes through TextView.setText, so the input's text watchers run as they would for typing.
     */
    static void type(Activity screen, int input, String text) {
        ((TextView) screen.findViewById(input)).setText(text);
    }

    static void click(Activity screen, int button) {
        screen.findViewById(button).performClick();
    }

    @Test
    public void signUpThenLogIn() throws Exception {
        Activity login = openLogin();
        click(login, R.id.tv_login_signup);
        Activity step1 = opened(login, SignupStepFragment.class);
        type(step1, R.id.et_signup_phone, "13900000009");
        click(step1, R.id.btn_signup_send_code);
        awaitToast("获取验证码成功,请留意信息");
        // A successful send disables the send button.
        assertFalse(step1.findViewById(R.id.btn_signup_send_code).isEnabled());
        String code = server.codeFor("13900000009", "signup");
        // Picks a code sure to differ from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        type(step1, R.id.et_signup_code, code.equals("000000") ? "000001" : "000000");
        click(step1, R.id.btn_signup_next);
        awaitToast("验证失败");
        type(step1, R.id.et_signup_code, code);
        click(step1, R.id.btn_signup_next);
        // Step one finishes once the right code is accepted, and the intent it started must host
        // CompleteRegisterFragment.
        await(step1::isFinishing);
        Activity step2 = opened(step1, CompleteRegisterFragment.class);
        type(step2, R.id.et_register_nickname, "新玩家");
        type(step2, R.id.et_register_password, "abc1234");
        click(step2, R.id.btn_register_done);
        awaitToast("登录成功");
        // awaitToast catches the later login toast; showedToast confirms that the registration
        // toast also appeared.
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertTrue(step2.isFinishing());
        assertEquals("新玩家", accounts().getUserInfo().getNickname());
        accounts().getLoginManager().logout();
        login = openLogin();
        login(login, "13900000009", "abc1234");
        await(login::isFinishing);
        assertTrue(accounts().isLogin());
        // the home list shows the new user to others and still loads for them
        loginAs("xiaoming");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The fragment at page 0 is taken from the pager's adapter, and its scrollable view is
        // cast to RecyclerView.
        RecyclerView home = (RecyclerView) ((BlankFragmentTemplate) main.getViewPager().getAdapter()
                .instantiateItem(main.getViewPager(), 0)).getScrollableView();
        await(() -> home.getAdapter().getItemCount() > 0);
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        Activity login = openLogin();
        click(login, R.id.tv_login_forgot);
        Activity screen = opened(login, ForgotPasswordFragment.class);
        type(screen, R.id.et_forgot_first, "13800000003");
        click(screen, R.id.btn_forgot_send_code);
        awaitToast("获取验证码成功,请留意信息");
        // The code the server sent for the getpasswd purpose goes into the second input, which
        // holds the code at this stage.
        type(screen, R.id.et_forgot_second, server.codeFor("13800000003", "getpasswd"));
        click(screen, R.id.btn_forgot_next);
        // The send button disappearing marks the switch of both inputs to the new password and its
        // confirmation.
        await(() -> !screen.findViewById(R.id.btn_forgot_send_code).isShown());
        type(screen, R.id.et_forgot_first, "newpass1");
        type(screen, R.id.et_forgot_second, "newpass2");
        click(screen, R.id.btn_forgot_next);
        // A mismatch is caught without a request, so the toast is checked at once.
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_forgot_second, "newpass1");
        click(screen, R.id.btn_forgot_next);
        awaitToast("密码修改成功");
        // Success starts a ModifyPwdResultFragment screen, and the forgot screen then finishes
        // with result code 10.
        opened(screen, ModifyPwdResultFragment.class);
        assertEquals(10, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        login(login = openLogin(), "dawei", "abc123");
        // The old password is now refused, and the new one logs into the same account, bid 10003.
        awaitToast("账号或密码错误");
        login(login, "dawei", "newpass1");
        await(login::isFinishing);
        assertEquals("10003", accounts().getBid());
    }

    @Test
    public void checks() throws Exception {
        Activity step1 = open(SignupStepFragment.class.getName(), null);
        // A seven-digit phone is rejected locally, before any request.
        type(step1, R.id.et_signup_phone, "1380000");
        click(step1, R.id.btn_signup_send_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.et_signup_phone, "13800000001");
        click(step1, R.id.btn_signup_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 13800000001 passes the local checks but is already registered, so the server refuses it
        // and the send button must be enabled again.
        click(step1, R.id.btn_signup_send_code);
        awaitToast("手机号已被注册");
        assertTrue(step1.findViewById(R.id.btn_signup_send_code).isEnabled());

        Bundle args = new Bundle();
        args.putString("account", "13900000010");
        Activity step2 = open(CompleteRegisterFragment.class.getName(), args);
        // Each row holds a nickname, a password and the expected toast: empty nickname, empty
        // password, a five-character password, then a seven-letter password with no digit.
        String[][] cases = {{"", "abc123", "昵称不能为空"}, {"n", "", "密码不能为空"},
                {"n", "abc12", "密码格式有误，必须为6~32位"}, {"n", "abcdefg", "密码至少包含一个数字和字母的组合"}};
        for (String[] c : cases) {
            type(step2, R.id.et_register_nickname, c[0]);
            type(step2, R.id.et_register_password, c[1]);
            click(step2, R.id.btn_register_done);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }

        Activity forgot = open(ForgotPasswordFragment.class.getName(), null);
        type(forgot, R.id.et_forgot_first, "13900000011");
        click(forgot, R.id.btn_forgot_send_code);
        // An unregistered phone is refused by the server, so this toast is awaited.
        awaitToast("该手机号还没有注册过");
    }
}
