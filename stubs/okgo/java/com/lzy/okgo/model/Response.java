// Stand-in for OkGo's com.lzy.okgo.model.Response, written for this project: carries the result
// of a request (for a download, the written file; null on error) to the callback.
package com.lzy.okgo.model;

/**
 * Body only, unlike OkGo's Response, which also carries getException().
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
