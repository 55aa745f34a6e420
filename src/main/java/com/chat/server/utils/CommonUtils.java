/*
 * Lets chat code check connectivity by delegating straight to Util.isNetworkConnected.
 */
package com.chat.server.utils;

import android.content.Context;

import com.calderia.spupool.utils.Util;

public class CommonUtils {

    public static boolean isNetworkConnected(Context context) {
        return Util.isNetworkConnected(context);
    }
}
