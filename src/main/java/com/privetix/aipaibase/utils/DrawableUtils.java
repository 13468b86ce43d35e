/*
 * Builds a solid rounded rectangle as a GradientDrawable in code, so callers need no XML shape for
 * it.
 */
package com.privetix.aipaibase.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds drawables in code.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A rectangle filled with colorHex ("#rrggbb") whose corners have radius px.
     */
    public static Drawable createRoundedBackground(String colorHex, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so colorHex
        // must be a valid color string. A radius of 0 gives square corners.
        drawable.setColor(Color.parseColor(colorHex));
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
