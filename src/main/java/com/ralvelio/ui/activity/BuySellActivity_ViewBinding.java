/*
 * Binds nine views of BuySellActivity into its fields and sends clicks on top_back_bg and
 * tv_create_order to its single onClick, which tells them apart by view id. References to both
 * clickable views are kept so that unbind can detach their listeners and drop every field, leaving
 * the activity with no bound views.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class BuySellActivity_ViewBinding implements Unbinder {
    private BuySellActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View topBackBg;
    private View tvCreateOrder;

    @UiThread
    public BuySellActivity_ViewBinding(BuySellActivity target) {
        // Looks views up from the window's decor view, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuySellActivity_ViewBinding(final BuySellActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the given class, naming the
        // quoted field in the error, so a layout missing any of these ids fails at bind time
        // rather than later in init.
        target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
        target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
        target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
        target.tv_poundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tv_poundage'", TextView.class);
        target.tv_goon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tv_goon'", TextView.class);
        target.tv_nums1 = Utils.findRequiredViewAsType(source, R.id.tv_nums1, "field 'tv_nums1'", TextView.class);
        target.edit_nums = Utils.findRequiredViewAsType(source, R.id.edit_nums, "field 'edit_nums'", EditText.class);
        view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
        topBackBg = view;
        // The debouncing listener ignores a click that arrives before the previous one is handled,
        // which keeps a quick double tap on tv_create_order from opening BuySellDetailActivity
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_order, "method 'onClick'");
        tvCreateOrder = view;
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
        BuySellActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of touching views that are already null.
        this.target = null;

        target.topbar_title = null;
        target.top_bar_next = null;
        target.tv_title = null;
        target.tv_max = null;
        target.tv_my = null;
        target.tv_poundage = null;
        target.tv_goon = null;
        target.tv_nums1 = null;
        target.edit_nums = null;

        topBackBg.setOnClickListener(null);
        topBackBg = null;
        tvCreateOrder.setOnClickListener(null);
        tvCreateOrder = null;
    }
}
