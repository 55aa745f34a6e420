/*
 * Connects the member-management screen to its layout. The constructor finds each view by id and
 * stores it in the activity's fields, and it sends clicks on the send and back views to the
 * activity's onClick. unbind reverses all of this and may run only once.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class ManagerMemberActivity_ViewBinding implements Unbinder {
  private ManagerMemberActivity target;

  private View tvTopSendView;
  private View topBackBgView;

  @UiThread
  public ManagerMemberActivity_ViewBinding(ManagerMemberActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMemberActivity_ViewBinding(final ManagerMemberActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // The send view is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_top_send, "field 'tv_top_send' and method 'onClick'");
    target.tv_top_send = Utils.castView(view, R.id.tv_top_send, "field 'tv_top_send'", TextView.class);
    tvTopSendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    // The back view has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    topBackBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMemberActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.tv_top_send = null;
    target.tv_no_data = null;
    target.relative_rcv = null;
    target.rcv = null;

    // Clearing the listeners removes the last references from the views to the activity.
    tvTopSendView.setOnClickListener(null);
    tvTopSendView = null;
    topBackBgView.setOnClickListener(null);
    topBackBgView = null;
  }
}
