/*
 * Adapts rx Subscriber events to a ResultCallback: each onNext becomes one onSuccess and an error
 * becomes one onFailure, while onCompleted tells the callback nothing.
 */
package com.privetix.base.clean.domain.callback;

import com.privetix.designpattern.clean.domain.exception.ApiException;

import rx.Subscriber;

/**
 * Hands an rx result to a callback: onNext to onSuccess, an error to onFailure with the code and
 * message of an ApiException (-1 and the error's message otherwise).
 */
public class CallbackSubscriber<T> extends Subscriber<T> {

    private final ResultCallback<T> callback;

    public CallbackSubscriber(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            // The ApiException's own code is kept.
            callback.onFailure(((ApiException) e).getCode(), e.getMessage());
        } else {
            // Any other throwable reports code -1, and its message may be null.
            callback.onFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
    }
}
