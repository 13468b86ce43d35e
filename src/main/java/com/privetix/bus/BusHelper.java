/*
 * Static access to EventBus.getDefault() for registering, unregistering and posting.
 */
package com.privetix.bus;

import de.greenrobot.event.EventBus;

/**
 * The app's one event bus: subscribers are plain onEvent(X) methods, called on the posting thread.
 */
public final class BusHelper {

    private BusHelper() {
    }

    public static void register(Object subscriber) {
        // The check makes repeated register calls harmless, since EventBus rejects a subscriber
        // that is registered twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
