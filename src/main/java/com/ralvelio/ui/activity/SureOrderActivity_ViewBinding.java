/*
 * Binds SureOrderActivity's title, next label and order list into its fields and routes clicks on
 * the back area and on rel_address to the activity's onClick. Four of these ids are the same ones
 * OrderDetailActivity's binding looks up: topbar_title, top_bar_next, top_back_bg and
 * order_recyclerview. unbind runs once and then throws on any further call.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of SureOrderActivity and routes its clicks.
 */
public class SureOrderActivity_ViewBinding implements Unbinder {
  private SureOrderActivity target;

  private View view_top_back_bg;

  private View view_rel_address;

  @UiThread
  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    // The decor view only contains these ids once setContentView has run, so binding any earlier
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'order_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_address, "method 'onClick'");
    view_rel_address = view;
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
    SureOrderActivity target = this.target;
    // A second unbind reaches this line with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.order_recyclerview = null;

    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;

    // Removing the listener releases its captured activity reference along with the view field.
    view_rel_address.setOnClickListener(null);
    view_rel_address = null;
  }
}
