// Stand-in for the NoHttp library (com.yolanda.nohttp): an HTTP request with form parameters and headers.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A request to one URL. Parameters are form fields: GET appends them to the query string, POST
 * sends them as an application/x-www-form-urlencoded UTF-8 body. Subclasses turn the reply body
 * into the result type.
 */
public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    // Pairs of {name, value}; a name may repeat.
    private final List<String[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method == null ? RequestMethod.GET : method;
    }

    public void add(String key, String value) {
        params.add(new String[]{key, value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        add(key, String.valueOf(value));
    }

    /**
     * Adds a header; an earlier header with the same name is kept.
     */
    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    /**
     * Sets a header, replacing any earlier headers with the same name (case-insensitive).
     */
    public void setHeader(String key, String value) {
        Iterator<String[]> it = headers.iterator();
        while (it.hasNext()) {
            if (it.next()[0].equalsIgnoreCase(key)) {
                it.remove();
            }
        }
        headers.add(new String[]{key, value});
    }

    /**
     * Turns the bytes of the reply body into the result.
     */
    protected abstract T parseResponse(byte[] body);

    RequestMethod method() {
        return method;
    }

    List<String[]> headers() {
        return headers;
    }

    /**
     * The URL to connect to: for GET, the parameters are appended to the query string.
     */
    String fullUrl() {
        if (method != RequestMethod.GET || params.isEmpty()) {
            return url;
        }
        String query = encodedParams();
        if (url.indexOf('?') < 0) {
            return url + "?" + query;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + query;
        }
        return url + "&" + query;
    }

    /**
     * The parameters as "a=1&b=2", names and values URL-encoded as UTF-8; a null value is sent
     * empty.
     */
    String encodedParams() {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8"));
                sb.append('=');
                sb.append(p[1] == null ? "" : URLEncoder.encode(p[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
