/*
 * Returns the absolute path of the primary shared external storage directory.
 */
package com.calderia.spupool.utils.aliyunsso;

import android.os.Environment;

public class CommonUtil {

    //存储卡根目录
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
