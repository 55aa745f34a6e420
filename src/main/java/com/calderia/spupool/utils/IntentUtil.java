/*
 * Starts another activity, optionally with a Bundle of extras, and can finish the caller
 * afterwards. The result variant starts it for a result under a request code.
 */
package com.calderia.spupool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转; finish 为 true 时关闭当前页面
 */
public class IntentUtil {

    /**
     * The same as the Bundle form with no extras.
     */
    public static void gotoActivity(Context context, Class<?> clazz, boolean finish) {
        gotoActivity(context, clazz, null, finish);
    }

    public static void gotoActivity(Context context, Class<?> clazz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // Finishing, like the result variant, needs context to be an Activity; any other context
        // makes the cast throw ClassCastException.
        if (finish) {
            ((Activity) context).finish();
        }
    }

    public static void gotoActivityForResult(Context context, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
