/*
 * Writes the push flag as the strings "true" or "false" under KEY_PUSH_ENABLED in the shared
 * store; AppComponent.init must run first.
 */
package com.privetix.aipaibase.push;

import com.privetix.aipaibase.app.AppComponent;

/**
 * Whether push messages are received; the state is kept in the preference store.
 */
public final class PushManager {
    public static final String KEY_PUSH_ENABLED = "push_enabled";

    private PushManager() {
    }

    public static void enable() {
        AppComponent.getInstance().getPreferences().put(KEY_PUSH_ENABLED, "true");
    }

    public static void disable() {
        AppComponent.getInstance().getPreferences().put(KEY_PUSH_ENABLED, "false");
    }
}
