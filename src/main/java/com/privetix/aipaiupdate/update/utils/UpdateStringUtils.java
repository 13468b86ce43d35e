/*
 * Treats null and zero-length text alike as empty; whitespace counts as content.
 */
package com.privetix.aipaiupdate.update.utils;

public final class UpdateStringUtils {

    private UpdateStringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
