/*
 * Cuts a full date-time string down to its date part; empty input gives an empty string, and text
 * that fails to parse comes back unchanged.
 */
package com.calderia.spupool.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期字符串转换
 */
public class VeDate {

    //yyyy-MM-dd HH:mm:ss 转为 yyyy-MM-dd; 空时间返回 ""
    public static String strTostr(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
