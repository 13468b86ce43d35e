package com.privetix.aipaibase.video.util;

import android.app.Activity;
import android.content.Context;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.feedback.FeedbackFragment;

/**
 * Opens the app's screens from anywhere.
 */
public final class FeedbackLauncher {

    public static final String LOGIN_FRAGMENT = "com.privetix.xifenapp.show.fragment.account.LoginFragment";

    private FeedbackLauncher() {
    }

    /** Opens the login screen. */
    public static void launch(Context context) {
        AppComponent.getInstance().getNavigator().startUTFragmentActivity(context, LOGIN_FRAGMENT, null);
    }

    /** Opens the feedback screen. */
    public static void launch(Activity activity) {
        launchFeedback(activity);
    }

    public static void launchFeedback(Activity activity) {
        AppComponent.getInstance().getNavigator().startUTFragmentActivity(activity, FeedbackFragment.class.getName(), null);
    }
}
