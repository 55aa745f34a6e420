/*
 * Checked wrapper whose cause holds the original failure from a server call.
 */
package com.chat.server.network.http;

/**
 * 请求服务器失败
 */
public class HttpException extends Exception {

    public HttpException(Throwable cause) {
        super(cause);
    }
}
