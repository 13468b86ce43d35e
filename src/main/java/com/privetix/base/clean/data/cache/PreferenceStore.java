/*
 * Each instance wraps the SharedPreferences file xifen_preferences, opened through the application
 * context so that holding one never keeps an Activity alive. Writes go through apply(), which
 * updates memory at once and saves to disk in the background. Objects go in as JSON text through
 * putData and come out through Gson in get and getData.
 */
package com.privetix.base.clean.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * The app's one preference store. Values are kept as strings in SharedPreferences; objects are
 * stored and read as JSON.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("xifen_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The stored string itself for String, otherwise the stored JSON read as the class; null when absent. */
    public <T> T get(String key, Class<T> clazz) {
        String value = preferences.getString(key, null);
        // String is returned unparsed, so plain text stored by put need not be valid JSON.
        if (value == null || clazz == String.class) {
            return clazz.cast(value);
        }
        return gson.fromJson(value, clazz);
    }

    /** The stored JSON read as the token's type; null when absent. */
    public <T> T getData(String key, TypeToken<T> typeToken) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, typeToken.getType());
    }

    public void putData(String key, String json) {
        put(key, json);
    }
}
