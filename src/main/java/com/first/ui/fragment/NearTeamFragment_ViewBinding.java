/*
 * Assigns four views from the NearTeamFragment layout to its fields and clears them on unbind. No
 * click listeners are attached, so unbinding only sets fields to null. Each lookup throws if its
 * id is missing or the view has a different type.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class NearTeamFragment_ViewBinding implements Unbinder {
  private NearTeamFragment target;

  @UiThread
  public NearTeamFragment_ViewBinding(NearTeamFragment target, View source) {
    this.target = target;

    target.relative_team_view = Utils.findRequiredViewAsType(source, R.id.relative_team_view, "field 'relative_team_view'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_create_team = Utils.findRequiredViewAsType(source, R.id.tv_create_team, "field 'tv_create_team'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null before the fields are cleared makes a second unbind throw "Bindings
    // already cleared."
    NearTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_team_view = null;
    target.rcv = null;
    target.tv_no_data = null;
    target.tv_create_team = null;
  }
}
