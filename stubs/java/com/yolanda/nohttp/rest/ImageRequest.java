// Stand-in for the NoHttp library (com.yolanda.nohttp): a request whose result is the body decoded as a Bitmap.
package com.yolanda.nohttp.rest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yolanda.nohttp.RequestMethod;

public class ImageRequest extends Request<Bitmap> {

    public ImageRequest(String url, RequestMethod method) {
        super(url, method);
    }

    /**
     * Returns null when the body is not an image BitmapFactory can decode.
     */
    @Override
    protected Bitmap parseResponse(byte[] body) {
        return BitmapFactory.decodeByteArray(body, 0, body.length);
    }
}
