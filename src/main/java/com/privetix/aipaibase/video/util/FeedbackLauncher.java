package com.privetix.aipaibase.video.util;

import android.app.Activity;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.feedback.FeedbackFragment;

/**
 * Opens app screens from the library's code.
 */
public final class FeedbackLauncher {

    /** The feedback screen. */
    public static void launch(Activity activity) {
        launchFeedback(activity);
    }

    public static void launchFeedback(Activity activity) {
        AppComponent.getInstance().getNavigator().startUTFragmentActivity(activity, FeedbackFragment.class.getName(), null);
    }
}
