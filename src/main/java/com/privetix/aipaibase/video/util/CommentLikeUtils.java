/*
 * Records a like as the string "1" under a key built from the video and comment ids, and nothing
 * here ever removes one.
 */
package com.privetix.aipaibase.video.util;

import android.content.Context;

import com.privetix.base.clean.data.cache.PreferenceStore;

/**
 * Remembers which comments this device liked, per video.
 */
public class CommentLikeUtils {

    public static boolean isLiked(Context context, String videoId, String commentId) {
        // Any stored value counts as liked; the value itself is never compared.
        return new PreferenceStore(context).getString(key(videoId, commentId), null) != null;
    }

    public static void setLiked(Context context, String videoId, String commentId) {
        new PreferenceStore(context).put(key(videoId, commentId), "1");
    }

    private static String key(String videoId, String commentId) {
        return "comment_like_" + videoId + "_" + commentId;
    }
}
