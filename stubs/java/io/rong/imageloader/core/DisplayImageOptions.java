// Stand-in for the image loader bundled with the RongCloud IMKit (io.rong.imageloader): display options, as Glide request options.
package io.rong.imageloader.core;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imageloader.core.assist.ImageScaleType;
import io.rong.imageloader.core.display.RoundedBitmapDisplayer;

public final class DisplayImageOptions {

    final RequestOptions requestOptions;

    private DisplayImageOptions(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
    }

    public static class Builder {
        private RequestOptions options = new RequestOptions();

        public Builder showImageOnLoading(int resId) {
            options = options.placeholder(resId);
            return this;
        }

        public Builder showImageOnFail(int resId) {
            options = options.error(resId);
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            options = options.skipMemoryCache(!cache);
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            options = options.diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
            return this;
        }

        /** Glide always samples down to the view's size. */
        public Builder imageScaleType(ImageScaleType type) {
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            options = options.format(config == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
            return this;
        }

        public Builder displayer(RoundedBitmapDisplayer displayer) {
            // A radius of zero or less becomes 1, because Glide's RoundedCorners rejects a radius
            // below 1.
            options = options.transform(new RoundedCorners(Math.max(1, displayer.getCornerRadius())));
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(options);
        }
    }
}
