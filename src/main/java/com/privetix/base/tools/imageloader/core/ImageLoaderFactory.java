package com.privetix.base.tools.imageloader.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The app's one image loader API, on Universal Image Loader; reached through getImageLoader(). */
public class ImageLoaderFactory {

    public void display(String url, ImageView view) {
        display(url, view, null);
    }

    /** Loads the image at url into view; null options use the loader's defaults. */
    public void display(String url, ImageView view, DisplayImageOptions options) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        loader.displayImage(url, view, options);
    }
}
