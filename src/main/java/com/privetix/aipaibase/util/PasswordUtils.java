/*
 * Applies the same letter-and-digit rule as CommonUtils.isValidPassword, using [0-9]; the password
 * must not be null.
 */
package com.privetix.aipaibase.util;

public final class PasswordUtils {

    private PasswordUtils() {
    }

    /** Whether the password holds at least one ASCII letter and one digit. */
    public static boolean hasLetterAndDigit(String password) {
        return password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }
}
