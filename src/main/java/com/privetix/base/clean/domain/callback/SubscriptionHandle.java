/*
 * Wraps an rx Subscription; cancel unsubscribes it, which in rx stops further events reaching the
 * subscriber.
 */
package com.privetix.base.clean.domain.callback;

import rx.Subscription;

/**
 * Lets the caller of an asynchronous request cancel it.
 */
public class SubscriptionHandle {

    private final Subscription subscription;

    public SubscriptionHandle(Subscription subscription) {
        this.subscription = subscription;
    }

    public void cancel() {
        subscription.unsubscribe();
    }
}
