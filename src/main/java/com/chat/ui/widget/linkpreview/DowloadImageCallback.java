/*
 * Callback that receives a loaded bitmap with its image view and url.
 */
package com.chat.ui.widget.linkpreview;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface DowloadImageCallback {
    void onLoaded(ImageView imageView, Bitmap bitmap, String url);
}
