package com.privetix.aipaibase.video.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's screens from the library code.
 */
public final class FeedbackLauncher {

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
}
