// Stand-in for the share SDK's stored sign-in of one platform (base of QQPreferences and SinaPreferences).
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

abstract class AuthPreferences {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    AuthPreferences(Context context, String name) {
        preferences = context.getSharedPreferences("umeng_socialize_" + name, Context.MODE_PRIVATE);
    }

    void put(Map<String, ?> data) {
        editor = preferences.edit().clear();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    /**
     * Only a non-empty access_token counts here; unlike the SDK's preferences, an expired token is
     * never rejected.
     */
    public boolean isAuthValid() {
        return !TextUtils.isEmpty(preferences.getString("access_token", null));
    }

    public Map<String, String> getAuthData() {
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            data.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return data;
    }

    public void delete() {
        preferences.edit().clear().commit();
    }
}
