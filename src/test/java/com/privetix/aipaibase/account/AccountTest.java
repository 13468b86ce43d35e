package com.privetix.aipaibase.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.chalk.suit.net.http.response.model.BaseResult;
import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.tools.download.util.HashUtil;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.standin.StandInServer;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.XifenApplication;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.aipaibase.feedback.FeedbackFragment;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Login, auto-login, logout and the follow service against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static AccountManager accounts() {
        return AppComponent.getInstance().getAccountManager();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static UTFragmentActivity openLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UTFragmentActivity.class)
                .putExtra(UTFragmentActivity.EXTRA_FRAGMENT, LoginFragment.class.getName());
        return Robolectric.buildActivity(UTFragmentActivity.class, intent).setup().get();
    }

    static void login(Activity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
    }

    static void loginAs(String account) throws InterruptedException {
        UTFragmentActivity screen = openLogin();
        login(screen, account, "abc123");
        await(screen::isFinishing);
        assertTrue(accounts().isLogin());
    }

    static <T> ResultCallback<T> into(List<Object> results) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                results.add(result);
            }

            @Override
            public void onFailure(int code, String message) {
                results.add(message);
            }
        };
    }

    static void restartApp() {
        ((XifenApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void loginRules() throws Exception {
        UTFragmentActivity screen = openLogin();
        login(screen, "", "abc123");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login(screen, "xiaoming", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(screen, "xiaoming", "wrong1");
        assertEquals("正在登录...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading_hint)).getText().toString());
        awaitToast("账号或密码错误");
        login(screen, "frozen", "abc123");
        awaitToast("账户被冻结");
        assertFalse(screen.isFinishing());
        assertFalse(accounts().isLogin());
    }

    @Test
    public void loginClosesScreenAndRemembersAccount() throws Exception {
        loginAs("xiaoming");
        assertEquals("10001", accounts().getBid());
        assertEquals("小明解说", accounts().getUserInfo().getNickname());
        assertEquals("xiaoming", ((EditText) openLogin().findViewById(R.id.et_login_account)).getText().toString());
    }

    @Test
    public void thirdPartyLoginCreatesThenFindsUser() throws Exception {
        UTFragmentActivity screen = openLogin();
        screen.findViewById(R.id.btn_login_wechat).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(screen.getPackageManager()).installPackage(wechat);
        screen.findViewById(R.id.btn_login_wechat).performClick();
        await(screen::isFinishing);
        String bid = accounts().getBid();
        assertTrue(accounts().getUserInfo().getNickname().startsWith("wechat_"));
        screen = openLogin();
        screen.findViewById(R.id.btn_login_wechat).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(bid, accounts().getBid());
    }

    @Test
    public void autoLoginAtStartThenFromStoredCookiesWhenServerIsDown() throws Exception {
        loginAs("xiaoming");
        restartApp();
        assertFalse(accounts().isLogin());
        await(accounts()::isLogin);
        assertEquals("10001", accounts().getBid());
        Field jar = HttpUtil.class.getDeclaredField("cookies");
        jar.setAccessible(true);
        ((List<?>) jar.get(null)).clear();
        server.stop();
        restartApp();
        await(accounts()::isLogin);
        server = StandInServer.start();
        assertEquals("10001", accounts().getBid());
        assertEquals("小明解说", accounts().getUserInfo().getNickname());
    }

    @Test
    public void logoutForgetsTheLogin() throws Exception {
        loginAs("xiaoming");
        accounts().getLoginManager().logout();
        assertFalse(accounts().isLogin());
        assertEquals("", AppComponent.getInstance().getPreferences().getString("sp_login_url", ""));
        restartApp();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(accounts().isLogin());
    }

    @Test
    public void followRelationAndPasswordChange() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        accounts().getRelationManager().follow(screen, "10004", into(new ArrayList<>()));
        assertEquals(FeedbackFragment.class.getName(), shadowOf(screen).getNextStartedActivity().getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        loginAs("dawei");
        accounts().getRelationManager().follow(screen, "10003", into(new ArrayList<>()));
        assertEquals("不能粉自己~", ShadowToast.getTextOfLatestToast());
        accounts().getRelationManager().follow(screen, "99999", into(new ArrayList<>()));
        awaitToast("操作失败");
        List<Object> results = new ArrayList<>();
        accounts().getRelationManager().follow(screen, "10004", into(results));
        await(() -> results.size() == 1);
        accounts().getUserManager().queryRelation(screen, "10004", into(results));
        await(() -> results.size() == 2);
        accounts().getRelationManager().unfollow(screen, "10004", into(results));
        await(() -> results.size() == 3);
        accounts().getUserManager().queryRelation(screen, "10004", into(results));
        await(() -> results.size() == 4);
        assertEquals("[true, true, true, false]", results.toString());

        List<BaseResult<String>> saved = new ArrayList<>();
        String newHash = HashUtil.hash("newpw1");
        accounts().getUserManager().updatePassword(newHash, newHash, HashUtil.hash("bad"), into((List) saved));
        await(() -> saved.size() == 1);
        accounts().getUserManager().updatePassword(newHash, newHash, HashUtil.hash("abc123"), into((List) saved));
        await(() -> saved.size() == 2);
        assertEquals("原密码错误", saved.get(0).message);
        assertEquals(0, saved.get(1).code);
        restartApp();
        await(accounts()::isLogin);
        assertEquals("10003", accounts().getBid());
    }

    @Test
    public void mainScreenOffersLoginWhileLoggedOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.menu_main_login));
        assertEquals(LoginFragment.class.getName(), shadowOf(main).getNextStartedActivity().getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        loginAs("xiaoming");
        menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.menu_main_login));
    }
}
