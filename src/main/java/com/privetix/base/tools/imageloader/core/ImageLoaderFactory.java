/*
 * Wraps the Universal Image Loader singleton: every display overload goes through loader, which
 * initialises the singleton on first use with a downloader that sends network fetches through
 * HttpUtil.serverUrl. The listener overload adapts the library's callbacks to ImageLoadListener.
 */
package com.privetix.base.tools.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.privetix.base.tools.imageloader.listener.ImageLoadListener;
import com.privetix.base.util.http.HttpUtil;

import java.io.IOException;
import java.io.InputStream;

/** The app's one image loader API, on Universal Image Loader; reached through getImageLoader(). */
public class ImageLoaderFactory {

    public void display(String url, ImageView view) {
        // The cast picks the options overload; a bare null would be ambiguous between the options
        // and listener overloads.
        display(url, view, (DisplayImageOptions) null);
    }

    /** Loads the image at url into view; null options use the loader's defaults. */
    public void display(String url, ImageView view, DisplayImageOptions options) {
        loader(view).displayImage(url, view, options);
    }

    /** Loads the image at url into view, telling listener how the load goes. */
    public void display(String url, ImageView view, final ImageLoadListener listener) {
        // listener must be non-null, since every callback calls it; cancelled loads report
        // nothing, because SimpleImageLoadingListener leaves that callback empty.
        loader(view).displayImage(url, view, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadStart(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The reason is the name of the library's failure type, e.g. IO_ERROR or
                // DECODING_ERROR.
                listener.onLoadFailed(imageUri, view, String.valueOf(failReason.getType()));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadComplete(imageUri, view, loadedImage);
            }
        });
    }

    private static ImageLoader loader(ImageView view) {
        ImageLoader loader = ImageLoader.getInstance();
        // Initialised lazily on the first display, so no setup step is needed first; later calls
        // reuse the existing configuration.
        if (!loader.isInited()) {
            // The application context is used so the loader, which lives as long as the process,
            // keeps no reference to the view's activity.
            Context context = view.getContext().getApplicationContext();
            // images are fetched from the server the xifen.server setting names, like every request
            loader.init(new ImageLoaderConfiguration.Builder(context).imageDownloader(new BaseImageDownloader(context) {
                @Override
                protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                    return super.getStreamFromNetwork(HttpUtil.serverUrl(imageUri), extra);
                }
            }).build());
        }
        return loader;
    }
}
