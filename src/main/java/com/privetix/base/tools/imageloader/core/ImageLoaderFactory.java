package com.privetix.base.tools.imageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.privetix.base.tools.imageloader.listener.ImageLoadListener;

/** The app's one image loader API, on Universal Image Loader; reached through getImageLoader(). */
public class ImageLoaderFactory {

    public void display(String url, ImageView view) {
        display(url, view, (DisplayImageOptions) null);
    }

    /** Loads the image at url into view; null options use the loader's defaults. */
    public void display(String url, ImageView view, DisplayImageOptions options) {
        loader(view).displayImage(url, view, options);
    }

    /** Loads the image at url into view, telling listener how the load goes. */
    public void display(String url, ImageView view, final ImageLoadListener listener) {
        loader(view).displayImage(url, view, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadStart(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        return loader;
    }
}
