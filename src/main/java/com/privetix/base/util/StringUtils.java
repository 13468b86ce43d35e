/*
 * Static string helpers.
 */
package com.privetix.base.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** Number of characters as the user sees them (code points), so each Chinese character is one. */
    public static int getWordCount(String text) {
        // A character outside the basic plane, stored as two chars, counts once; null text throws.
        return text.codePointCount(0, text.length());
    }
}
