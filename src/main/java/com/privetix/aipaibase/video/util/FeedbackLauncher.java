package com.privetix.aipaibase.video.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.feedback.FeedbackFragment;

/**
 * Opens the app's screens from anywhere.
 */
public final class FeedbackLauncher {

    private FeedbackLauncher() {
    }

    /** Opens the feedback screen. */
    public static void launch(Context context) {
        AppComponent.getInstance().getNavigator().startUTFragmentActivity(context, FeedbackFragment.class.getName(), null);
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

    public static void launchFeedback(Activity activity) {
        launch(activity);
    }
}
