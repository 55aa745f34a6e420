/*
 * Binds GoodsClassActivity's four top-bar views and sends clicks on top_back_bg to its onClick,
 * keeping that view in topBackBg so unbind can detach the listener. unbind clears every field and
 * may be called only once.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class GoodsClassActivity_ViewBinding implements Unbinder {
    private GoodsClassActivity target;

    private View topBackBg;

    @UiThread
    public GoodsClassActivity_ViewBinding(GoodsClassActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsClassActivity_ViewBinding(final GoodsClassActivity target, View source) {
        this.target = target;

        View view;
        target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
        target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
        // Throws if the id is missing or the view is not a LinearLayout; the right-hand icon on
        // the next line must likewise be an ImageView.
        target.linear_topbar_right = Utils.findRequiredViewAsType(source, R.id.linear_topbar_right, "field 'linear_topbar_right'", LinearLayout.class);
        target.app_topbar_right = Utils.findRequiredViewAsType(source, R.id.app_topbar_right, "field 'app_topbar_right'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
        topBackBg = view;
        // The debouncing listener ignores a repeat tap while the first is being handled, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsClassActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind throws at the null check instead of touching views that
        // are already released.
        this.target = null;

        target.topbar_title = null;
        target.top_bar_next = null;
        target.linear_topbar_right = null;
        target.app_topbar_right = null;

        topBackBg.setOnClickListener(null);
        topBackBg = null;
    }
}
