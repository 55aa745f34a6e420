/*
 * The constructor finds topbar_title and top_bar_next under the given root and assigns them to the
 * activity. It also wires the back area and tv_switch_data to the activity's onClick, keeping only
 * those two views privately. The one-argument form uses the window's decor view as the root.
 * unbind nulls both fields, detaches both listeners, and throws if called again.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of AddAdderssActivity and routes its clicks.
 */
public class AddAdderssActivity_ViewBinding implements Unbinder {
  private AddAdderssActivity target;

  private View view_top_back_bg;

  private View view_tv_switch_data;

  @UiThread
  public AddAdderssActivity_ViewBinding(AddAdderssActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdderssActivity_ViewBinding(final AddAdderssActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_switch_data gets only a listener and no activity field, so the activity can reach it only
    // through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_switch_data, "method 'onClick'");
    view_tv_switch_data = view;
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
    AddAdderssActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind stops at the check above.
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;

    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_tv_switch_data.setOnClickListener(null);
    view_tv_switch_data = null;
  }
}
