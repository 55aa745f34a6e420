/*
 * Connects NewbieGuideFragment's rcv and tv_no_data fields to views in the inflated layout, looked
 * up by id, and clears them again on unbind.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class NewbieGuideFragment_ViewBinding implements Unbinder {
    private NewbieGuideFragment target;

    @UiThread
    public NewbieGuideFragment_ViewBinding(NewbieGuideFragment target, View source) {
        this.target = target;

        // These lookups are required: a missing id or a view of the wrong type makes construction
        // fail.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_datas, "field 'tv_no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewbieGuideFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;
        target.tv_no_data = null;
    }
}
