/*
 * Unchecked exception carrying a server error message and a numeric code, read back through
 * getCode.
 */
package com.privetix.designpattern.clean.domain.exception;

/**
 * A request the server answered with an error: its message and code reach the caller's onFailure.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(String message, Object extra, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
