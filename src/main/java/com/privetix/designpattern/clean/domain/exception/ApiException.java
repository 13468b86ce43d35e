package com.privetix.designpattern.clean.domain.exception;

/**
 * A request the server answered with an error: its message and code reach the caller's onFailure.
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final Object extra;

    public ApiException(String message, Object extra, int code) {
        super(message);
        this.extra = extra;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Object getExtra() {
        return extra;
    }
}
