/*
 * Wraps a string in a SpannableString carrying one foreground color span over a range.
 */
package com.privetix.aipaibase.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /**
     * The text with the characters from start to end (exclusive) in color.
     */
    public static CharSequence colorText(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        // setSpan throws unless 0 <= start <= end <= text.length(). EXCLUSIVE_EXCLUSIVE leaves
        // text inserted later at either edge uncoloured. Example: ("price 10", 6, 8, RED) colours
        // "10".
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
