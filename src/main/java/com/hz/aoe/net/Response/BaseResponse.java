package com.hz.aoe.net.Response;

/**
 * Body of every reply: code 200 means success, msg is the server's message.
 */
public class BaseResponse {

    /**
     * Gson leaves this 0 when the reply carries no code, and 0 is not success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
