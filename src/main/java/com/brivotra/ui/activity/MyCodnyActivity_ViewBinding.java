/*
 * Connects MyCodnyActivity's annotated view fields and its back-button click handler to views
 * found under a root view, and undoes both in unbind. The constructor must run before the activity
 * reads those fields, and unbind may run only once.
 */
package com.brivotra.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class MyCodnyActivity_ViewBinding implements Unbinder {
    private MyCodnyActivity target;

    private View view2131297843;

    @UiThread
    public MyCodnyActivity_ViewBinding(MyCodnyActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCodnyActivity_ViewBinding(final MyCodnyActivity target, View source) {
        this.target = target;

        View view;
        target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
        target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
        target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
        // The back-button view is kept in a field so unbind can remove its listener. A debouncing
        // listener forwards clicks to target.onClick and drops repeats that come in quick
        // succession.
        view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
        view2131297843 = view;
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
        MyCodnyActivity target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar_title = null;
        target.top_bar_next = null;
        target.relative_rcv = null;
        target.rcv = null;

        view2131297843.setOnClickListener(null);
        view2131297843 = null;
    }
}
