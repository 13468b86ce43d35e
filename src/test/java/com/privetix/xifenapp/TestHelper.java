/*
 * The login helpers build on one another: openLogin starts UTFragmentActivity with LoginFragment
 * chosen by class name, login types into its two fields and taps the button, and loginAs waits for
 * that screen to finish and then checks the account manager. All waiting goes through await, which
 * sleeps so background threads can reply and then idles the main looper to run what they posted.
 */
package com.privetix.xifenapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the tests share: a bounded wait on the main looper, and logging in through the login screen. */
public final class TestHelper {

    /** Idles the main looper until done, for at most 5 s; fails when the time runs out. */
    public static void await(BooleanSupplier done) {
        // 100 rounds of 50 ms sets the 5 s limit; the condition is checked before each round, so a
        // condition that is already true costs no wait.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than a silently shortened wait.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so the result of the last idle still counts.
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void awaitToast(String text) {
        // Only the most recent toast is compared, so a matching toast that a later one replaced is
        // missed.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static UTFragmentActivity openLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UTFragmentActivity.class)
                .putExtra(UTFragmentActivity.EXTRA_FRAGMENT, LoginFragment.class.getName());
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist when login() looks them up.
        return Robolectric.buildActivity(UTFragmentActivity.class, intent).setup().get();
    }

    /** Fills the login screen and taps its login button. */
    public static void login(Activity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in a seeded account (password abc123) through the login screen. */
    public static void loginAs(String account) {
        UTFragmentActivity screen = openLogin();
        login(screen, account, "abc123");
        // The login screen finishing is the signal of success; a rejected login leaves it open,
        // and the wait times out.
        await(screen::isFinishing);
        assertTrue(AppComponent.getInstance().getAccountManager().isLogin());
    }
}
