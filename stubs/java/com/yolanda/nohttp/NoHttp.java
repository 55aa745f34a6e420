// Stand-in for the NoHttp library (com.yolanda.nohttp): a small working HTTP client.
package com.yolanda.nohttp;

import android.content.Context;
import android.graphics.Bitmap;

import com.yolanda.nohttp.rest.ImageRequest;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

/**
 * Entry point: creates requests and hands out the one shared request queue.
 */
public final class NoHttp {

    private static Context sContext;
    private static RequestQueue sQueue;

    private NoHttp() {
    }

    /**
     * Keeps the application context. Requests work without it; it is kept for parity with the
     * library's setup call.
     */
    public static void initialize(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static Request<Bitmap> createImageRequest(String url, RequestMethod method) {
        return new ImageRequest(url, method);
    }

    public static synchronized RequestQueue getRequestQueueInstance() {
        if (sQueue == null) {
            sQueue = new RequestQueue();
        }
        return sQueue;
    }
}
