/*
 * Streams the file through an MD5 digest in 8 KB chunks and writes each of the 16 digest bytes as
 * two lower-case hex digits.
 */
package com.privetix.aipaiupdate.update.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class UpdateFileUtils {

    private UpdateFileUtils() {
    }

    /** The file's MD5 as lower-case hex; empty when it cannot be read. */
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff widens the byte to 0–255, so -1 prints as "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, a missing file included, is printed and answered with an empty string.
            return "";
        }
    }
}
