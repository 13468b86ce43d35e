/*
 * The data arrives as an untyped Object here, unlike the generic ResultCallback.
 */
package com.privetix.base.clean.data.callback;

/**
 * Result of a data request: the parsed data, or a status code and message.
 */
public abstract class RequestCallback {

    public abstract void onSuccess(Object data);

    public abstract void onFailure(int code, String message);
}
