// Stand-in for the NoHttp library (com.yolanda.nohttp): runs requests on worker threads and reports on the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each added request runs on a worker thread with HttpURLConnection. The listener is called on
 * the main looper: onStart, then onSucceed or onFailed, then onFinish. Any HTTP reply, whatever
 * its status code, is a success carrying the body.
 */
public class RequestQueue {

    /**
     * This stub keeps no response cache at all, unlike NoHttp with its cache modes, so every
     * request goes to the network and NotFoundCacheError is never raised.
     */
    private static final int TIMEOUT_MS = 10 * 1000;
    private static final String CONTENT_TYPE = "Content-Type";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "NoHttp-worker");
        thread.setDaemon(true);
        return thread;
    });

    public RequestQueue() {
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onStart(what));
        }
        executor.execute(() -> {
            Response<T> response;
            boolean succeeded;
            try {
                response = new Response<>(perform(request), null);
                succeeded = true;
            } catch (Exception e) {
                response = new Response<>(null, e);
                succeeded = false;
            }
            if (listener == null) {
                return;
            }
            final Response<T> result = response;
            final boolean ok = succeeded;
            mainHandler.post(() -> {
                if (ok) {
                    listener.onSucceed(what, result);
                } else {
                    listener.onFailed(what, result);
                }
                listener.onFinish(what);
            });
        });
    }

    private static <T> T perform(Request<T> request) throws Exception {
        URL url = toUrl(request.fullUrl());
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setUseCaches(false);
            conn.setRequestMethod(request.method().name());
            boolean hasContentType = false;
            for (String[] header : request.headers()) {
                conn.addRequestProperty(header[0], header[1] == null ? "" : header[1]);
                hasContentType |= CONTENT_TYPE.equalsIgnoreCase(header[0]);
            }
            if (request.method() == RequestMethod.POST) {
                byte[] body = request.encodedParams().getBytes(StandardCharsets.UTF_8);
                if (!hasContentType) {
                    conn.setRequestProperty(CONTENT_TYPE, "application/x-www-form-urlencoded; charset=UTF-8");
                }
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            // The status code only picks which stream to read. Unlike NoHttp, whose Response
            // reports responseCode(), the listener here never sees it, so a 404 error page reaches
            // onSucceed just like a 200 body.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return request.parseResponse(in == null ? new byte[0] : readAll(in));
        } catch (IOException e) {
            throw toError(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static URL toUrl(String address) throws URLError {
        if (address == null) {
            throw new URLError("The URL is null.");
        }
        URL url;
        try {
            url = new URL(escapeUrl(address));
        } catch (MalformedURLException e) {
            throw new URLError("Malformed URL: " + address, e);
        }
        String protocol = url.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new URLError("Not an http(s) URL: " + address);
        }
        return url;
    }

    /**
     * Percent-encodes, as UTF-8, the characters that may not appear in a URL as sent (spaces,
     * controls, non-ASCII and a few others), leaving everything else, including existing %XX
     * escapes, as it is.
     */
    private static String escapeUrl(String url) {
        StringBuilder sb = new StringBuilder(url.length());
        int i = 0;
        while (i < url.length()) {
            int cp = url.codePointAt(i);
            i += Character.charCount(cp);
            if (cp > 0x20 && cp < 0x7f && "\"<>\\^`{|}".indexOf(cp) < 0) {
                sb.append((char) cp);
            } else {
                for (byte b : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
                    sb.append('%').append(String.format("%02X", b & 0xff));
                }
            }
        }
        return sb.toString();
    }

    private static Exception toError(IOException e) {
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError("Timed out: " + e.getMessage(), e);
        }
        if (e instanceof UnknownHostException) {
            return new UnKnownHostError("Unknown host: " + e.getMessage(), e);
        }
        if (e instanceof MalformedURLException) {
            return new URLError("Malformed URL: " + e.getMessage(), e);
        }
        return new NetworkError("Network error: " + e.getMessage(), e);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
