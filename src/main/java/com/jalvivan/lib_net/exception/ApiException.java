package com.jalvivan.lib_net.exception;

/**
 * A failed call: the server's code and msg, or a negative code for network and parse failures.
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
