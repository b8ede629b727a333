package com.hz.aoe.net;

/**
 * A reply whose body code is not 200: the server's code and message.
 */
public class ApiException extends RuntimeException {

    /**
     * The body code that ApiSubscriber compares against Constants.RES_CODE_401.
     */
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
