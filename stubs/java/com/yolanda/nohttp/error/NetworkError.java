// Stand-in for the NoHttp library (com.yolanda.nohttp): failure when the network cannot be reached or the connection fails.
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
