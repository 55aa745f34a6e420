package com.calderia.spupool.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calderia.spupool.R;

/**
 * 权限提示框: title, message, a cancel and a confirm button (no cancel button when forced).
 */
public class SetPermissionAlert extends Dialog {

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    private ClickListenerInterface clickListener;

    public SetPermissionAlert(Context context, String title, String content, String cancel, String confirm, boolean isForce) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_set_permission);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        ((TextView) findViewById(R.id.content_tv)).setText(content);
        TextView cancelTv = (TextView) findViewById(R.id.cancel_tv);
        TextView confirmTv = (TextView) findViewById(R.id.confirm_tv);
        cancelTv.setText(cancel);
        confirmTv.setText(confirm);
        cancelTv.setVisibility(isForce ? View.GONE : View.VISIBLE);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.doCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.doConfirm();
                }
            }
        });
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }
}
