/*
 * Binds BuyOrderWaitActivity's two top-bar TextViews and sends clicks on top_back_bg to its
 * onClick; unbind undoes both. Binding must happen before the activity reads those fields, and
 * unbind may run only once.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class BuyOrderWaitActivity_ViewBinding implements Unbinder {
    private BuyOrderWaitActivity target;

    private View topBackBg;

    @UiThread
    public BuyOrderWaitActivity_ViewBinding(BuyOrderWaitActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyOrderWaitActivity_ViewBinding(final BuyOrderWaitActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view is not a TextView; the quoted text
        // names the field in that error.
        target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
        target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
        topBackBg = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onClick once.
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
        BuyOrderWaitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a second unbind hits the null check above and
        // throws.
        this.target = null;

        target.topbar_title = null;
        target.top_bar_next = null;

        topBackBg.setOnClickListener(null);
        topBackBg = null;
    }
}
