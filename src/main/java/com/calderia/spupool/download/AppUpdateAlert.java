/*
 * Shows an update prompt through Alert, passing confirmText first and null in place of cancelText
 * when isForce is true.
 */
package com.calderia.spupool.download;

import android.content.Context;

import com.calderia.spupool.utils.Alert;

/**
 * 版本更新提示框, 强制更新时没有取消按钮
 */
public class AppUpdateAlert extends Alert {

    public AppUpdateAlert(Context context, String title, String msg, String cancelText, String confirmText, boolean isForce, String version) {
        super(context, title, msg, confirmText, isForce ? null : cancelText);
    }
}
