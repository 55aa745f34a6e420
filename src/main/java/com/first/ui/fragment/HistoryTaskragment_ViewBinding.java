/*
 * Looks up the two views HistoryTaskragment needs by id in its inflated layout and assigns them to
 * its fields. unbind clears those fields again.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class HistoryTaskragment_ViewBinding implements Unbinder {
  private HistoryTaskragment target;

  @UiThread
  public HistoryTaskragment_ViewBinding(HistoryTaskragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTaskragment target = this.target;
    // A second unbind throws rather than passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.relative_rcv = null;
  }
}
