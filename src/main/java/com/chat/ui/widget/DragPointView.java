/*
 * Shows an unread-count badge as a TextView whose visibility and text follow the last count passed
 * in.
 */
package com.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 未读消息数角标：数量为 0 时隐藏，超过 99 显示 99+
 */
public class DragPointView extends TextView {

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example, 0 or -3 hides the view with GONE so it takes no layout space, 42 shows "42",
     * and 150 shows "99+".
     */
    public void setUnreadCount(int count) {
        if (count <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }
}
