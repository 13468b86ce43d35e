/*
 * ApiException subtype, so callers can catch broken app rules apart from other server errors.
 */
package com.privetix.designpattern.clean.domain.exception;

/**
 * A rule of the app that a request broke (e.g. a phone number already registered).
 */
public class BusinessException extends ApiException {

    public BusinessException(String message, Object extra, int code) {
        super(message, extra, code);
    }
}
