package com.privetix.aipaibase.video.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.privetix.aipaibase.app.AppComponent;

/**
 * Opens the app's screens from the library code.
 */
public final class FeedbackLauncher {

    public static final String LOGIN_FRAGMENT = "com.privetix.xifenapp.show.fragment.account.LoginFragment";

    private FeedbackLauncher() {
    }

    /**
     * Opens the video page of the video id.
     */
    public static void openVideo(Context context, String id) {
        Intent intent = new Intent().setClassName(context, "com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity")
                .putExtra("videoId", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the login screen. */
    public static void launch(Context context) {
        AppComponent.getInstance().getNavigator().startUTFragmentActivity(context, LOGIN_FRAGMENT, null);
    }
}
