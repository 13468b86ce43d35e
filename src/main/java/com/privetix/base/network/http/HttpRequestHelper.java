/*
 * Every send is a GET through HttpUtil.get; the two-argument form passes null params, and
 * newParams also comes from HttpUtil.
 */
package com.privetix.base.network.http;

import com.chalk.kit.http.RequestParams;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.kit_impl_3rd.http.handler.JsonResponseHandler;

/**
 * GET requests with JSON answers; a thin front of {@link HttpUtil}.
 */
public class HttpRequestHelper {

    public static RequestParams newParams() {
        return HttpUtil.newParams();
    }

    public static void send(String url, JsonResponseHandler handler) {
        HttpUtil.get(url, null, handler);
    }

    public static void send(String url, RequestParams params, JsonResponseHandler handler) {
        HttpUtil.get(url, params, handler);
    }
}
