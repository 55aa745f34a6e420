/*
 * Connects WaitCommentFragment's two view fields to its inflated view by id, and unbind clears
 * them exactly once.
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

public class WaitCommentFragment_ViewBinding implements Unbinder {
  private WaitCommentFragment target;

  @UiThread
  public WaitCommentFragment_ViewBinding(WaitCommentFragment target, View source) {
    this.target = target;

    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitCommentFragment target = this.target;
    // A second unbind throws. target is nulled before the fields so the check catches any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_rcv = null;
    // Clearing the fields releases the fragment's hold on the bound views.
    target.rcv = null;
  }
}
