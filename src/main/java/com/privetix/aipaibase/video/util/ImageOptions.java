/*
 * Builds Universal Image Loader display options; every set starts from cached(), which has memory
 * and disk caching on, and adds at most one setting before build().
 */
package com.privetix.aipaibase.video.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/** Display options for ImageLoaderFactory.display; all cache in memory and on disk. */
public final class ImageOptions {

    private ImageOptions() {
    }

    public static DisplayImageOptions defaultOptions() {
        return cached().build();
    }

    /** Video thumbnails, decoded at the size of their view. */
    public static DisplayImageOptions thumbnailOptions() {
        return cached().imageScaleType(ImageScaleType.EXACTLY).build();
    }

    /** User avatars, drawn as circles. */
    public static DisplayImageOptions avatarOptions() {
        return cached().displayer(new CircleBitmapDisplayer()).build();
    }

    /**
     * A fresh builder on each call, so a setting added for one option set never carries into
     * another.
     */
    private static DisplayImageOptions.Builder cached() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }
}
