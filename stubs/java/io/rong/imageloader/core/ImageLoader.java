// Stand-in for the image loader bundled with the RongCloud IMKit (io.rong.imageloader): loads through Glide.
package io.rong.imageloader.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.listener.ImageLoadingListener;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Loads uri into imageView, then reports to listener as the original loader does. */
    public void displayImage(final String uri, final ImageView imageView, DisplayImageOptions options,
                             final ImageLoadingListener listener) {
        // A null listener or null options throws here, whereas the loader this imitates falls back
        // to its defaults for both.
        listener.onLoadingStarted(uri, imageView);
        Glide.with(imageView.getContext()).asBitmap().load(uri).apply(options.requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        listener.onLoadingComplete(uri, imageView, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        imageView.setImageDrawable(errorDrawable);
                        listener.onLoadingFailed(uri, imageView, new FailReason(null));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        listener.onLoadingCancelled(uri, imageView);
                    }
                });
    }
}
