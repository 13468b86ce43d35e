package com.privetix.aipaibase.video.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's screens from anywhere.
 */
public final class FeedbackLauncher {

    public static final String VIDEO_ACTIVITY = "com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity";
    public static final String EXTRA_VIDEO_ID = "videoId";

    private FeedbackLauncher() {
    }

    /** Opens the video page of the video with this id. */
    public static void openVideo(Context context, String id) {
        context.startActivity(new Intent().setClassName(context, VIDEO_ACTIVITY).putExtra(EXTRA_VIDEO_ID, id));
    }
}
