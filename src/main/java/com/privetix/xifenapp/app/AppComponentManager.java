/*
 * Static shortcut to AppComponent.getInstance, the graph that the application's onCreate sets up
 * with AppComponent.init.
 */
package com.privetix.xifenapp.app;

import com.privetix.aipaibase.app.AppComponent;

/**
 * Hands out the app's one object graph.
 */
public final class AppComponentManager {

    private AppComponentManager() {
    }

    public static AppComponent getComponent() {
        return AppComponent.getInstance();
    }
}
