/*
 * Connects WaitPayFragment's recycler view and its enclosing RelativeLayout to the fragment's
 * inflated layout, and clears them on unbind. Only the rooted constructor exists because a
 * fragment has no window of its own; the caller passes the fragment's root view. The recycler is
 * looked up under the id rcv_pub, and a second unbind throws.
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

/**
 * Binds the views of WaitPayFragment.
 */
public class WaitPayFragment_ViewBinding implements Unbinder {
  private WaitPayFragment target;

  @UiThread
  public WaitPayFragment_ViewBinding(WaitPayFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.relative_rcv = null;
  }
}
