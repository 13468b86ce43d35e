/*
 * Static helpers for the search screens. History is a JSON list of keywords under one preference
 * key, read and rewritten whole on each change. The other methods map user types and video classes
 * to icons, colors and badges.
 */
package com.privetix.xifenapp.show.fragment.helper;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetix.base.clean.data.cache.PreferenceStore;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.AppComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history (newest first, kept in the preference store), the pick of hot words shown, and
 * the badges of search rows by user type and video class.
 */
public final class SearchItemHelper {
    private static final String HISTORY_KEY = "search_history";
    private static final int HISTORY_SIZE = 10;

    private SearchItemHelper() {
    }

    private static PreferenceStore preferences() {
        return AppComponentManager.getComponent().getPreferences();
    }

    /** Puts keyword first; an earlier entry of it is dropped and the oldest beyond 10 too. */
    public static void addHistory(String keyword) {
        List<String> history = getHistory();
        // remove(Object) drops the first equal entry, so a repeated keyword moves to the front
        // instead of appearing twice.
        history.remove(keyword);
        history.add(0, keyword);
        // At most one entry is over the limit after the insert: with 10 stored and a new keyword,
        // the 11th entry, index 10, is dropped.
        if (history.size() > HISTORY_SIZE) {
            history.remove(HISTORY_SIZE);
        }
        preferences().putData(HISTORY_KEY, new Gson().toJson(history));
    }

    public static List<String> getHistory() {
        List<String> history = preferences().getData(HISTORY_KEY, new TypeToken<List<String>>() { });
        // With nothing stored, an empty list is returned instead of null.
        return history == null ? new ArrayList<>() : history;
    }

    public static void clearHistory() {
        // Writes the JSON text of an empty list, the same form that addHistory stores.
        preferences().putData(HISTORY_KEY, "[]");
    }

    /** A new list of the first max tags. */
    public static List<String> pickTags(int max, List<String> tags) {
        // A negative max makes subList throw. Example: max 6 with 4 tags returns all 4.
        return new ArrayList<>(tags.subList(0, Math.min(max, tags.size())));
    }

    /** The flag after a user's name: none for plain users (type 0). */
    public static int getUserIconRes(int userType) {
        return userType == 1 ? R.drawable.search_flag_star : userType == 2 ? R.drawable.search_flag_official : 0;
    }

    public static String getUserColor(int userType) {
        // Type 1 and type 2 each get their own color; every other type falls back to the third.
        return userType == 1 ? "#ff8a00" : userType == 2 ? "#2f8ff0" : "#333333";
    }

    /** The badge on a video: hot (class 1), recommended (class 2), none otherwise. */
    public static void bindVideoTag(ImageView tagView, int classX) {
        int res = classX == 1 ? R.drawable.search_tag_hot : classX == 2 ? R.drawable.search_tag_recommend : 0;
        tagView.setImageResource(res);
        tagView.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
    }
}
