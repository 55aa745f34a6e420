// Stand-in for the NoHttp library (com.yolanda.nohttp): the outcome of a request, a result or an exception.
package com.yolanda.nohttp.rest;

public class Response<T> {

    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * The parsed body; null when the request failed.
     */
    public T get() {
        return result;
    }

    /**
     * Why the request failed; null when it succeeded.
     */
    public Exception getException() {
        return exception;
    }
}
