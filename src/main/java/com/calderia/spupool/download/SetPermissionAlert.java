package com.calderia.spupool.download;

import android.content.Context;

import com.calderia.spupool.utils.Alert;

/**
 * 权限提示框: 取消 / 去设置
 */
public class SetPermissionAlert extends Alert {

    public SetPermissionAlert(Context context, String title, String msg, String cancelText, String confirmText, boolean isForce) {
        super(context, title, msg, confirmText, isForce ? null : cancelText);
    }
}
