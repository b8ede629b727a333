package com.hz.aoe.net.Response;

/**
 * A reply whose data is one object.
 */
public class ObjectResponse<T> extends BaseResponse {

    /**
     * Gson leaves this null when the reply has no data field.
     */
    private T data;

    public T getData() {
        return data;
    }
}
