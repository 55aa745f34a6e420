/*
 * Connects WaitDeliveryFragment's list container and recycler view to its inflated view by id with
 * type checks, and unbind clears them exactly once.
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

public class WaitDeliveryFragment_ViewBinding implements Unbinder {
  private WaitDeliveryFragment target;

  @UiThread
  public WaitDeliveryFragment_ViewBinding(WaitDeliveryFragment target, View source) {
    this.target = target;

    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitDeliveryFragment target = this.target;
    // A repeated unbind throws. Clearing target first makes every later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_rcv = null;
    // Nulling both fields lets the views be released after unbind.
    target.rcv = null;
  }
}
