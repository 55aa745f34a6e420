/*
 * Assigns rcv, from rcv_event_my, and tv_no_data from the fragment root view supplied by the
 * caller. With no listeners to detach, unbind just nulls both fields. It throws
 * IllegalStateException if called again.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of WaitEventFragment.
 */
public class WaitEventFragment_ViewBinding implements Unbinder {
  private WaitEventFragment target;

  @UiThread
  public WaitEventFragment_ViewBinding(WaitEventFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_event_my, "field 'rcv'", AutoLoadRecyclerView.class);
    // Like rcv above, this is a required lookup, so a missing tv_no_data aborts the whole binding.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tv_no_data = null;
  }
}
