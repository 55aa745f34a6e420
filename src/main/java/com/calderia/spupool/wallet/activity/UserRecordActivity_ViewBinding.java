/*
 * Binds the three title-bar views of UserRecordActivity by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * searches a view it is given.
 */
package com.calderia.spupool.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class UserRecordActivity_ViewBinding implements Unbinder {
    private UserRecordActivity target;

    @UiThread
    public UserRecordActivity_ViewBinding(UserRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRecordActivity_ViewBinding(UserRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has the wrong type.
        target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
        target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
        target.top_back_bg = Utils.findRequiredViewAsType(source, R.id.top_back_bg, "field 'top_back_bg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRecordActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar_title = null;
        target.top_bar_next = null;
        target.top_back_bg = null;
    }
}
