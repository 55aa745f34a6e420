package com.calderia.spupool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calderia.spupool.R;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片加载选项和图片处理
 */
public class ImageUtil {

    //头像等普通图片
    public static RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.img_icon)
            .error(R.mipmap.img_icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    //本地大图: 不缓存到磁盘
    public static RequestOptions options2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    //按屏幕宽度缩小图片
    public static Bitmap resizeImage(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        int height = bitmap.getHeight() * maxWidth / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
    }

    //下载网络图片(在子线程调用)
    public static Bitmap getBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
