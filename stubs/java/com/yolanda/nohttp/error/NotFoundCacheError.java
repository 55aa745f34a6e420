// Stand-in for the NoHttp library (com.yolanda.nohttp): failure when a cache-only lookup finds nothing.
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message) {
        super(message);
    }

    public NotFoundCacheError(String message, Throwable cause) {
        super(message, cause);
    }
}
