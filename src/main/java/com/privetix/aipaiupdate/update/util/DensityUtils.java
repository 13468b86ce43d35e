/*
 * Rounds dp times density by adding 0.5 before the cast: 10dp at density 2.75 gives 28.
 */
package com.privetix.aipaiupdate.update.util;

import android.content.Context;

/**
 * The one dp to px conversion.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
