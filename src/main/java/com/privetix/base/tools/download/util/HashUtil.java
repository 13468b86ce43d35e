/*
 * Static MD5 hashing of strings to hex text; the class cannot be instantiated.
 */
package com.privetix.base.tools.download.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The app's one MD5 helper. */
public final class HashUtil {

    private HashUtil() {
    }

    /** MD5 of the text's UTF-8 bytes, as lower-case hex. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask turns each signed byte into 0–255 and %02x pads it to two digits, e.g.
                // -1 gives "ff" and 5 gives "05", so the 16-byte digest always yields 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
