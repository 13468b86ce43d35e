/*
 * Base for request callbacks; subclasses must handle success and failure, while onStart and
 * onFinish default to doing nothing.
 */
package com.privetix.kit_impl_3rd.http.handler;

/**
 * Callbacks of one HTTP request, all run on the main thread: onStart, then onSuccess with the body
 * or onFailure with the status (0 when no response came), then onFinish.
 */
public abstract class HttpResponseHandler {

    public void onStart() {
    }

    public abstract void onSuccess(String response);

    public abstract void onFailure(int statusCode, String errorMsg);

    public void onFinish() {
    }
}
