/*
 * Fills the two view fields of WaitGoodsFragment from a root view and clears them again. The
 * constructor must run before the fragment uses rcv or relative_rcv, and unbind may run only once
 * per binding.
 */
package com.brivotra.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class WaitGoodsFragment_ViewBinding implements Unbinder {
    private WaitGoodsFragment target;

    @UiThread
    public WaitGoodsFragment_ViewBinding(WaitGoodsFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing either id fails here, with the quoted field
        // name in the error, rather than leaving a null field.
        target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitGoodsFragment target = this.target;
        // A second unbind finds target already null and throws. target is cleared before the
        // fields so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relative_rcv = null;
        target.rcv = null;
    }
}
