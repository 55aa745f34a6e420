/*
 * Given the fragment's root view, assigns rcv from rcv_pub and two labels, tv_no_data and
 * tv_create_team. tv_create_team is bound only as a field and gets no listener here, so any click
 * handling for it is up to the fragment. unbind nulls all three fields exactly once.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

import com.calderia.spupool.R;

/**
 * Binds the views of NearPeopleFragment.
 */
public class NearPeopleFragment_ViewBinding implements Unbinder {
  private NearPeopleFragment target;

  @UiThread
  public NearPeopleFragment_ViewBinding(final NearPeopleFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_create_team = Utils.findRequiredViewAsType(source, R.id.tv_create_team, "field 'tv_create_team'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearPeopleFragment target = this.target;
    // A null target means unbind already ran, so the call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tv_no_data = null;
    target.tv_create_team = null;
  }
}
