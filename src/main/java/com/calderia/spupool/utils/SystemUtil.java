/*
 * Returns the device brand, model and Android release string as android.os.Build reports them,
 * unchanged.
 */
package com.calderia.spupool.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class SystemUtil {

    //手机厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //系统版本
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
