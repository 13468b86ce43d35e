/*
 * Hands the url, through Uri.parse, to whatever app handles ACTION_VIEW for it; no web view is
 * opened here.
 */
package com.privetix.aipaibase.webViewModule.ui.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages.
 */
public final class WebViewRouter {

    private WebViewRouter() {
    }

    /** Opens url in the browser. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
