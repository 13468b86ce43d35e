/*
 * Receives the start, result or failure reason of one image load, as reported by
 * ImageLoaderFactory.
 */
package com.privetix.base.tools.imageloader.listener;

import android.graphics.Bitmap;
import android.view.View;

/** Progress of one image load into a view. */
public interface ImageLoadListener {

    void onLoadStart(String url, View view);

    void onLoadComplete(String url, View view, Bitmap bitmap);

    void onLoadFailed(String url, View view, String reason);
}
