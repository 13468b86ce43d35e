/*
 * Classifies typed account text with patterns compiled once. Both checks return false for null.
 */
package com.privetix.aipaibase.util;

import java.util.regex.Pattern;

/**
 * Tells what kind of account a user typed.
 */
public final class ValidateUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Anchored at both ends, so surrounding spaces, a leading + or a country code all fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private ValidateUtil() {
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}
