package com.hz.aoe.net.Response;

import java.util.List;

/**
 * A reply whose data is a list.
 */
public class ArrayResponse<T> extends BaseResponse {

    /**
     * Gson leaves this null when the reply has no data field.
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
