/*
 * Drives the account features end to end under Robolectric, against a StandInServer that runs for
 * the whole class. Screens are opened and filled through TestHelper. Outcomes are read from
 * toasts, dialogs, started intents and the AccountManager. Checks the app makes locally are read
 * at once, while anything that needs a server reply is awaited.
 */
package com.privetix.aipaibase.account;

import static com.privetix.xifenapp.TestHelper.await;
import static com.privetix.xifenapp.TestHelper.awaitToast;
import static com.privetix.xifenapp.TestHelper.login;
import static com.privetix.xifenapp.TestHelper.loginAs;
import static com.privetix.xifenapp.TestHelper.openLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.standin.StandInServer;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.XifenApplication;
import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.aipaibase.feedback.FeedbackFragment;
import com.umeng.socialize.Config;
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

/** Login, auto-login, logout and the follow service against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Static so the class-level start and stop share it; the auto-login test reassigns it after a
     * restart, so stopServer stops whichever instance is current.
     */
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

    /**
     * Success results and failure messages go into the same list, so a test waiting on the list
     * size counts failures too. A failure appears as its message String, which would break an
     * expected list of booleans.
     */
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

    /**
     * Calls onCreate again on the existing Application object. Statics such as HttpUtil's cookie
     * list keep their values across this, which is why the auto-login test clears that list by
     * hand.
     */
    static void restartApp() {
        ((XifenApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void loginRules() throws Exception {
        UTFragmentActivity screen = openLogin();
        // The first two cases are rejected before any request, so the latest toast is read at
        // once; the last two need a server reply and use awaitToast.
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
        // getString defaults to empty, so startsWith also fails when nothing was stored.
        assertTrue(AppComponent.getInstance().getPreferences().getString("sp_login_url", "").startsWith("https://"));
        // A fresh login screen pre-fills the account field with the account that last logged in.
        assertEquals("xiaoming", ((EditText) openLogin().findViewById(R.id.et_login_account)).getText().toString());
    }

    @Test
    public void thirdPartyLoginCreatesThenFindsUser() throws Exception {
        UTFragmentActivity screen = openLogin();
        screen.findViewById(R.id.btn_login_wechat).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the com.tencent.mm package with the shadow package manager lets the next
        // click go on to sign-in.
        shadowOf(screen.getPackageManager()).installPackage(wechat);
        screen.findViewById(R.id.btn_login_wechat).performClick();
        await(screen::isFinishing);
        String bid = accounts().getBid();
        screen = openLogin();
        screen.findViewById(R.id.btn_login_wechat).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // Equal bids show that the second sign-in found the user made by the first rather than
        // creating another.
        assertEquals(bid, accounts().getBid());
    }

    /** QQ and Weibo sign-ins run the project's handler classes: a cancel or an error is told, a success logs in. */
    @Test
    public void qqAndWeiboSignInTellFailureOrLogIn() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        for (int button : new int[]{R.id.btn_login_qq, R.id.btn_login_weibo}) {
            // Two buttons times three replies gives six rounds; Config.reply decides how each
            // sign-in ends.
            for (int reply : new int[]{Config.REPLY_CANCEL, Config.REPLY_ERROR, Config.REPLY_COMPLETE}) {
                Config.reply = reply;
                ShadowToast.reset();
                UTFragmentActivity screen = openLogin();
                screen.findViewById(button).performClick();
                if (reply == Config.REPLY_COMPLETE) {
                    await(screen::isFinishing);
                    assertTrue(accounts().isLogin());
                    // Logs out so the next round, which may expect a failure, starts logged out.
                    accounts().getLoginManager().logout();
                } else {
                    awaitToast("授权失败");
                    assertFalse(screen.isFinishing());
                    assertFalse(accounts().isLogin());
                }
            }
        }
    }

    @Test
    public void autoLoginAtStartThenFromStoredCookiesWhenServerIsDown() throws Exception {
        loginAs("xiaoming");
        restartApp();
        // Right after the restart the account is not yet logged in; auto-login completes later and
        // is awaited next.
        assertFalse(accounts().isLogin());
        await(accounts()::isLogin);
        assertEquals("10001", accounts().getBid());
        // Empties HttpUtil's private static cookies list through reflection, since restartApp()
        // alone does not reset it.
        Field jar = HttpUtil.class.getDeclaredField("cookies");
        jar.setAccessible(true);
        ((List<?>) jar.get(null)).clear();
        // With the server stopped, the auto-login after the next restart cannot reach it, so its
        // success has to come from what the app stored.
        server.stop();
        restartApp();
        await(accounts()::isLogin);
        // Restarted and stored back in server so stopServer later stops this instance; the bid and
        // nickname checked after it are the values seen before the restarts.
        server = StandInServer.start();
        assertEquals("10001", accounts().getBid());
        assertEquals("小明解说", accounts().getUserInfo().getNickname());
    }

    @Test
    public void logoutForgetsTheLogin() throws Exception {
        loginAs("xiaoming");
        accounts().getLoginManager().logout();
        assertFalse(accounts().isLogin());
        // The stored login url is emptied; because the default is empty, this also passes when the
        // key is removed.
        assertEquals("", AppComponent.getInstance().getPreferences().getString("sp_login_url", ""));
        restartApp();
        // Runs pending main-looper work so any auto-login queued by the restart has a chance to
        // finish before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(accounts().isLogin());
    }

    @Test
    public void followRelation() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, a follow starts a UTFragmentActivity hosting FeedbackFragment, as the
        // next assertion checks; the result list is discarded.
        accounts().getRelationManager().follow(screen, "10004", into(new ArrayList<>()));
        assertEquals(FeedbackFragment.class.getName(), shadowOf(screen).getNextStartedActivity().getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        loginAs("dawei");
        accounts().getRelationManager().follow(screen, "10003", into(new ArrayList<>()));
        // The account logged in above has bid 10003, as SignupTest asserts, so this is a follow of
        // oneself and is refused at once with a toast.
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
        // Follow, query, unfollow and query again must give true, true, true, false: only the
        // query after the unfollow differs. Any failure would put a message string in the list
        // instead.
        assertEquals("[true, true, true, false]", results.toString());
    }

    @Test
    public void mainScreenOffersLoginWhileLoggedOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(main);
        // onCreateOptionsMenu fills the menu passed to it, so each check builds a new RoboMenu.
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.menu_main_login));
        assertEquals(LoginFragment.class.getName(), shadowOf(main).getNextStartedActivity().getStringExtra(UTFragmentActivity.EXTRA_FRAGMENT));
        loginAs("xiaoming");
        menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.menu_main_login));
    }
}
