/*
 * Static number parsing that falls back to a default instead of throwing.
 */
package com.privetix.base.util;

public final class NumberUtil {

    private NumberUtil() {
    }

    /** Returns {@code defValue} when the text is null or not a number. */
    public static double parseDouble(String text, double defValue) {
        try {
            // Surrounding whitespace is accepted, so " 2.5" gives 2.5.
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return defValue;
        }
    }
}
