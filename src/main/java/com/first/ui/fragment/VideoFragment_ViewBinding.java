/*
 * Assigns the fragment's list, its RelativeLayout container and an empty-state label from the root
 * view the caller passes. No click listeners are attached, so unbind only nulls the three fields
 * and rejects a second call.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of VideoFragment.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
    // The field tv_no_data is read from the id tv_no_datas, so a layout with only tv_no_data makes
    // this lookup throw.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_datas, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.relative_rcv = null;
    target.tv_no_data = null;
  }
}
