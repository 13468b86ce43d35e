/*
 * Issues a GET through HttpUtil and turns its two outcomes into ResponseCallback calls: the body
 * string on success, or on failure an IOException whose message joins "HTTP", the status code and
 * the error text.
 */
package com.privetix.aipaiupdate.update.http;

import com.chalk.kit.http.RequestParams;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.kit_impl_3rd.http.handler.HttpResponseHandler;

import java.io.IOException;

/**
 * GETs the update info through the app's HTTP client; the callback runs on the main thread.
 */
public class UpdateHttpClient {

    public void request(String url, RequestParams params, final ResponseCallback callback) {
        HttpUtil.get(url, params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                callback.onResponse(response);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // A 404 with the message "Not Found", for example, becomes IOException("HTTP 404
                // Not Found").
                callback.onFailure(new IOException("HTTP " + statusCode + " " + errorMsg));
            }
        });
    }

    public interface ResponseCallback {
        void onResponse(String ret);

        void onFailure(Exception ex);
    }
}
