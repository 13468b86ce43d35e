// Stand-in for the share SDK's SocializeException.
package com.umeng.socialize;

public class SocializeException extends RuntimeException {
    public SocializeException(String message) {
        this(-1, message);
    }

    /**
     * The error code is dropped here; the SDK's exception keeps it.
     */
    public SocializeException(int errorCode, String message) {
        super(message);
    }
}
