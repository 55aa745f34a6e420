/*
 * Shows a short toast from a string resource; Toast needs a Looper thread, normally the main one.
 */
package com.chat.server.utils;

import android.content.Context;
import android.widget.Toast;

public class NToast {

    public static void shortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
