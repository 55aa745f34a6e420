/*
 * Looks up the platform's own framework resources by name to tell whether a navigation bar is
 * configured and how tall it is in pixels; when a resource is missing, the answer is false or
 * zero.
 */
package com.calderia.spupool.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 虚拟按键(导航栏)是否显示及其高度.
 */
public class VirtualkeyUtil {

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
