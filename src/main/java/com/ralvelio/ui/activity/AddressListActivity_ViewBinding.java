/*
 * Binds the title bar texts, an AutoLoadRecyclerView and its RelativeLayout container into the
 * activity, and sends back-area clicks to the activity's onClick. The one-argument constructor
 * roots the lookups at the window's decor view, so the layout must be set first. Only the back
 * area is kept privately, since it is the only view with a listener. unbind clears the four fields
 * and that one listener, and throws on a second call.
 */
package com.ralvelio.ui.activity;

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

/**
 * Binds the views of AddressListActivity and routes its clicks.
 */
public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view_top_back_bg;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // rcv comes from rcv_pub and must be an AutoLoadRecyclerView, and relative_rcv must be a
    // RelativeLayout. A mismatch throws during construction.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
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
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.rcv = null;
    target.relative_rcv = null;

    // Only the back area has a listener to remove; the list and container were bound without
    // listeners.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
