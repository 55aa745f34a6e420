/*
 * Binds eleven views of BuySellDetailActivity and sends clicks on tv_ok and top_back_bg to its
 * onClick; unbind reverses every binding. tv_ok is both a field and a click target, so a single
 * lookup serves both, and the raw view is kept in tvOk for unbind.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class BuySellDetailActivity_ViewBinding implements Unbinder {
    private BuySellDetailActivity target;

    private View tvOk;
    private View topBackBg;

    @UiThread
    public BuySellDetailActivity_ViewBinding(BuySellDetailActivity target) {
        // The single-argument form uses the decor view as root, so call it only after the activity
        // has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuySellDetailActivity_ViewBinding(final BuySellDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in source or the view is not a TextView; the quoted text names
        // the field in that error.
        target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
        target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        // linear_1 must be a LinearLayout, while linear_2 to linear_4 must be RelativeLayouts; a
        // layout that swaps these types fails here with an error naming the field.
        target.linear_1 = Utils.findRequiredViewAsType(source, R.id.linear_1, "field 'linear_1'", LinearLayout.class);
        target.linear_2 = Utils.findRequiredViewAsType(source, R.id.linear_2, "field 'linear_2'", RelativeLayout.class);
        target.linear_3 = Utils.findRequiredViewAsType(source, R.id.linear_3, "field 'linear_3'", RelativeLayout.class);
        target.linear_4 = Utils.findRequiredViewAsType(source, R.id.linear_4, "field 'linear_4'", RelativeLayout.class);
        // Looked up once without a type check so that the same view can be cast for the field and
        // also given the listener; castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        tvOk = view;
        // Debounced, so a quick second tap is ignored while the first is still being handled,
        // which limits duplicate popups or navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_esc = Utils.findRequiredViewAsType(source, R.id.tv_esc, "field 'tv_esc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
        topBackBg = view;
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
        BuySellDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.topbar_title = null;
        target.top_bar_next = null;
        target.tv_title = null;
        target.tv_nickname = null;
        target.tv_pay_type = null;
        target.linear_1 = null;
        target.linear_2 = null;
        target.linear_3 = null;
        target.linear_4 = null;
        target.tv_ok = null;
        target.tv_esc = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released activity.
        tvOk.setOnClickListener(null);
        tvOk = null;
        topBackBg.setOnClickListener(null);
        topBackBg = null;
    }
}
