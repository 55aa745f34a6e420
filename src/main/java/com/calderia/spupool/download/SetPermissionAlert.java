/*
 * Builds an Alert whose constructor takes cancelText before confirmText but passes them to Alert
 * in the reverse order, then applies cancelable.
 */
package com.calderia.spupool.download;

import android.content.Context;

import com.calderia.spupool.utils.Alert;

/**
 * 去设置里打开权限的提示框: 和 Alert 一样, 只是取消在确定之前
 */
public class SetPermissionAlert extends Alert {

    public SetPermissionAlert(Context context, String title, String msg, String cancelText, String confirmText, boolean cancelable) {
        super(context, title, msg, confirmText, cancelText);
        setCancelable(cancelable);
    }
}
