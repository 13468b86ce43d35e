/*
 * Copies each cookie's name and value into the WebView cookie store for one domain, then flushes
 * the store to disk.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.List;

import okhttp3.Cookie;

/**
 * Hands the session cookies to the web views.
 */
final class CookieSyncHelper {

    private CookieSyncHelper() {
    }

    static void syncCookies(Context context, String domain, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (Cookie cookie : cookies) {
            // Only name and value are copied; the cookie's own domain, path and expiry give way to
            // the given domain and path /, and with no expiry it lives as a session cookie.
            cookieManager.setCookie(domain, cookie.name() + "=" + cookie.value() + "; domain=" + domain + "; path=/");
        }
        cookieManager.flush();
    }
}
