/*
 * A plain AlertDialog with a title, message and two buttons whose presses are forwarded to an
 * optional ClickListenerInterface. The listener is read at press time, so setClickListener may be
 * called before or after show. With no listener, a press just dismisses the dialog as AlertDialog
 * buttons do.
 */
package com.calderia.spupool.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示框: 标题、内容、确定和取消按钮
 */
public class Alert extends AlertDialog {

    /**
     * Null until setClickListener is called, and checked on every button press.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public Alert(Context context, String title, String msg, String confirmText, String cancelText) {
        super(context);
        setTitle(title);
        setMessage(msg);
        // The positive button maps to doConfirm and the negative one below to doCancel. The dialog
        // is dismissed either way.
        setButton(BUTTON_POSITIVE, confirmText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                }
            }
        });
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
