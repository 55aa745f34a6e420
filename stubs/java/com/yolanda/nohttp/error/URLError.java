// Stand-in for the NoHttp library (com.yolanda.nohttp): failure when the URL is malformed or not http(s).
package com.yolanda.nohttp.error;

public class URLError extends Exception {

    public URLError(String message) {
        super(message);
    }

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
