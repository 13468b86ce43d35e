/*
 * Starts screens in two ways: feedback and the main screen go through the app navigator, while the
 * video detail page is opened by a direct intent. The feedback screen is opened by
 * FeedbackFragment's class name, and the main screen by a tab index. The video intent carries
 * either a bare id or a whole VideoInfo. launchFeedback and start only forward to launch and
 * openVideo. Both video variants go through startVideo, which decides the task flag from the kind
 * of context.
 */
package com.privetix.aipaibase.video.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.feedback.FeedbackFragment;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity;

/**
 * Opens the app's screens from anywhere.
 */
public final class FeedbackLauncher {

    private FeedbackLauncher() {
    }

    /** Opens the feedback screen. */
    public static void launch(Context context) {
        // Null is passed as the fragment's arguments.
        AppComponent.getInstance().getNavigator().startUTFragmentActivity(context, FeedbackFragment.class.getName(), null);
    }

    public static void launchFeedback(Activity activity) {
        launch(activity);
    }

    /** Opens the video page of the video with this id. */
    public static void openVideo(Context context, String videoId) {
        startVideo(context, new Intent(context, VideoDetailActivity.class).putExtra(VideoDetailActivity.EXTRA_VIDEO_ID, videoId));
    }

    public static void start(Activity activity, String videoId) {
        openVideo(activity, videoId);
    }

    /** Opens the video page of this video. */
    public static void launch(Context context, VideoInfo videoInfo) {
        startVideo(context, new Intent(context, VideoDetailActivity.class).putExtra(VideoDetailActivity.EXTRA_VIDEO_INFO, videoInfo));
    }

    /** Opens the main screen on the tab at index. */
    public static void launch(Activity activity, int index, Object extra) {
        AppComponent.getInstance().getNavigator().startMainActivity(activity, index);
    }

    private static void startVideo(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws; an Activity context starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
