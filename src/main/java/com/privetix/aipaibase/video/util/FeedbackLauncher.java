package com.privetix.aipaibase.video.util;

import android.content.Context;

import com.privetix.aipaibase.app.AppComponent;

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
}
