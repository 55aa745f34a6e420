/*
 * Shared Glide request options plus bitmap helpers. The helpers shrink a bitmap to screen width,
 * download one from a URL, and compress an image file into a small JPEG saved under the app's
 * folder in external storage.
 */
package com.calderia.spupool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.aliyunsso.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        // Null in, null out.
        if (bitmap == null) {
            return null;
        }
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        // Keeps the aspect ratio with integer math. Example: a 2160x1440 bitmap on a 1080-wide
        // screen becomes 1080x720.
        int height = bitmap.getHeight() * maxWidth / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
    }

    //下载网络图片(在子线程调用)
    public static Bitmap getBitmap(String url) {
        // Blocks on the network, so it must not run on the main thread. Any failure, including a
        // bad URL, returns null.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //压缩图片（宽480/高800内，质量压到100KB内）后保存，返回保存的文件路径
    public static String getImageString(String path, Context context) {
        // This first pass reads only the image size, without decoding pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int be = 1;
        // Example: a 3000x2000 image gives be 6 (3000/480), and a 1000x3000 image gives 3
        // (3000/800). A square image keeps 1. The decoder rounds inSampleSize down to a power of
        // two, so 6 decodes at a quarter of the size.
        if (options.outWidth > options.outHeight && options.outWidth > 480) {
            be = options.outWidth / 480;
        } else if (options.outWidth < options.outHeight && options.outHeight > 800) {
            be = options.outHeight / 800;
        }
        options.inSampleSize = Math.max(be, 1);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file is missing or is not a decodable image.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Starts at quality 40 and drops by 10 until the JPEG is at most 100 KB by integer
        // division, meaning under 101*1024 bytes. If quality reaches 0, that last output is kept
        // whatever its size.
        int quality = 40;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        while (bos.size() / 1024 > 100 && quality > 0) {
            bos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        File dir = new File(CommonUtil.getSDPath() + "/Android/data/" + context.getPackageName());
        dir.mkdirs();
        // The name is the stored ID preference, an underscore and the current time in
        // milliseconds, so repeated saves don't overwrite each other. With no ID stored, the name
        // starts with the underscore.
        File file = new File(dir, SharedPreferenceUtil.getInstance(context).getString("ID", "") + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bos.writeTo(out);
        } catch (IOException e) {
            // A write failure returns null, the same as an undecodable source.
            return null;
        }
        return file.getAbsolutePath();
    }
}
