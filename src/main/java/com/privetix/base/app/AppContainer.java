/*
 * Forwards to AppComponent.getInstance(), so both names yield the same object.
 */
package com.privetix.base.app;

import com.privetix.aipaibase.app.AppComponent;

/**
 * Hands out the app's one object graph.
 */
public final class AppContainer {

    private AppContainer() {
    }

    public static AppComponent getInstance() {
        return AppComponent.getInstance();
    }
}
