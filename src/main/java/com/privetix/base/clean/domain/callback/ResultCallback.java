/*
 * A success value of type T, or a failure with an integer code and a message.
 */
package com.privetix.base.clean.domain.callback;

/**
 * Result of an asynchronous call, delivered on the main thread.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(int code, String message);
}
