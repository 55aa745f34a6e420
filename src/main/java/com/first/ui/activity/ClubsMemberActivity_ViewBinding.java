/*
 * Connects ClubsMemberActivity's annotated fields to views found under a root view, and sends
 * clicks on the right-hand top-bar entry and on the back area to its onClick. Both click listeners
 * are DebouncingOnClickListener instances, and the two clicked views are kept so that unbind can
 * detach them. unbind clears the activity's fields and works once; a second call throws
 * IllegalStateException.
 */
package com.first.ui.activity;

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
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class ClubsMemberActivity_ViewBinding implements Unbinder {

    private ClubsMemberActivity target;
    private View view2131296973;
    private View view2131297843;

    @UiThread
    public ClubsMemberActivity_ViewBinding(ClubsMemberActivity target) {
        // With only the activity given, lookups start from its window's decor view, so its content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubsMemberActivity_ViewBinding(final ClubsMemberActivity target, View source) {
        this.target = target;

        target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
        target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);

        View view;
        // Required lookups fail with the quoted description when a view is missing; this view is
        // both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.linear_topbar_right, "field 'linear_topbar_right' and method 'onClick'");
        target.linear_topbar_right = Utils.castView(view, R.id.linear_topbar_right, "field 'linear_topbar_right'", LinearLayout.class);
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.app_topbar_right = Utils.findRequiredViewAsType(source, R.id.app_topbar_right, "field 'app_topbar_right'", ImageView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);

        view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
        view2131297843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is read and cleared first, so a repeated call finds null and throws.
        ClubsMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topbar_title = null;
        target.top_bar_next = null;
        target.linear_topbar_right = null;
        target.app_topbar_right = null;
        target.rcv = null;

        // Detaching the listeners stops the views from reaching the activity through them after
        // unbind.
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131297843.setOnClickListener(null);
        view2131297843 = null;
    }
}
