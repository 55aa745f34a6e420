/*
 * Butter Knife binding for HistoryEntrustFragment: it finds the list view under the fragment's
 * root and stores it in rcv, and unbind clears it again.
 */
package com.ralvelio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class HistoryEntrustFragment_ViewBinding implements Unbinder {
  private HistoryEntrustFragment target;

  @UiThread
  public HistoryEntrustFragment_ViewBinding(HistoryEntrustFragment target, View source) {
    this.target = target;

    // Throws if rcv_pub is missing from the layout or is not an AutoLoadRecyclerView.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryEntrustFragment target = this.target;
    // target is set to null below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
