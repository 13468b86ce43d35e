/*
 * Each change reads the whole list through getHistoryList, edits it in memory and saves the whole
 * list again as JSON under the single key play_history.
 */
package com.privetix.aipaibase.video.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.base.clean.data.cache.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos played on this device, newest first, kept as JSON in the preference store.
 */
public final class PlayHistoryUtil {

    private static final String KEY = "play_history";

    private PlayHistoryUtil() {
    }

    public static List<VideoInfo> getHistoryList(Context context) {
        List<VideoInfo> list = new PreferenceStore(context).getData(KEY, new TypeToken<ArrayList<VideoInfo>>() {
        });
        // When nothing has been stored yet, this gives a new empty list, so callers can always add
        // to it.
        return list == null ? new ArrayList<VideoInfo>() : list;
    }

    /** Puts the video first; an earlier entry of the same video is dropped. */
    public static void addHistory(Context context, VideoInfo info) {
        List<VideoInfo> list = getHistoryList(context);
        // List.remove matches through VideoInfo.equals, so an entry is taken for the same video
        // only where equals holds.
        list.remove(info);
        list.add(0, info);
        save(context, list);
    }

    public static void deleteHistory(Context context, String id) {
        // A VideoInfo carrying only the id is built as the thing to remove; it matches a stored
        // entry only through VideoInfo.equals.
        VideoInfo info = new VideoInfo();
        info.id = id;
        List<VideoInfo> list = getHistoryList(context);
        list.remove(info);
        save(context, list);
    }

    private static void save(Context context, List<VideoInfo> list) {
        new PreferenceStore(context).putData(KEY, new Gson().toJson(list));
    }
}
