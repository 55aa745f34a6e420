/*
 * Keeps at most one loading dialog per context, reusing it on repeated show calls and dropping it
 * on dismiss.
 */
package com.chat.server.widget;

import android.content.Context;

import com.calderia.spupool.utils.LoadingDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 每个页面一个加载框
 */
public class LoadDialog {

    private static final Map<Context, LoadingDialog> dialogs = new WeakHashMap<>();

    public static void show(Context context) {
        LoadingDialog dialog = dialogs.get(context);
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialogs.put(context, dialog);
        }
        // Calling show twice shows the same dialog object again.
        dialog.show();
    }

    public static void dismiss(Context context) {
        // Removed before dismissing, so the next show builds a new dialog; dismiss without a prior
        // show does nothing.
        LoadingDialog dialog = dialogs.remove(context);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
