/*
 * A static access point that forwards to AppComponent's instance; the private constructor stops
 * instantiation.
 */
package com.privetix.universaltemplate.core;

import com.privetix.aipaibase.app.AppComponent;

/**
 * Hands out the app's one object graph.
 */
public final class AppServices {

    private AppServices() {
    }

    public static AppComponent getInstance() {
        return AppComponent.getInstance();
    }
}
