// Stand-in for the outside utility kit (com.chalk): the server's result envelope.
package com.chalk.suit.net.http.response.model;

/** A server answer: code 0 means success, message explains a failure, data is the payload. */
public class BaseResult<T> {
    public int code;
    public String message;
    public T data;
}
