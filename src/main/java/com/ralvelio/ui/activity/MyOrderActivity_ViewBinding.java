/*
 * Binds MyOrderActivity's title bar, three tab labels and an auto-loading list, and routes clicks
 * on the three tabs and the back area to the activity's onClick. Each tab is looked up once and
 * then serves two roles: castView stores it as a TextView field, and the same reference gets the
 * listener. A failed lookup therefore reports both uses at once. unbind clears the six fields and
 * four listeners, and it can run only once.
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
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

/**
 * Binds the views of MyOrderActivity and routes its clicks.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View view_tv_otc_top_all;

  private View view_tv_otc_top_buy;

  private View view_tv_otc_top_sell;

  private View view_top_back_bg;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // The description names both the field and the method because either use would fail if the id
    // were missing.
    view = Utils.findRequiredView(source, R.id.tv_otc_top_all, "field 'tv_otc_top_all' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a TextView; it does not
    // search again.
    target.tv_otc_top_all = Utils.castView(view, R.id.tv_otc_top_all, "field 'tv_otc_top_all'", TextView.class);
    view_tv_otc_top_all = view;
    // Debounced: a second tap that lands before the first has been handled is ignored, so two
    // quick taps on a tab give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otc_top_buy, "field 'tv_otc_top_buy' and method 'onClick'");
    target.tv_otc_top_buy = Utils.castView(view, R.id.tv_otc_top_buy, "field 'tv_otc_top_buy'", TextView.class);
    view_tv_otc_top_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otc_top_sell, "field 'tv_otc_top_sell' and method 'onClick'");
    target.tv_otc_top_sell = Utils.castView(view, R.id.tv_otc_top_sell, "field 'tv_otc_top_sell'", TextView.class);
    view_tv_otc_top_sell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field rcv is read from the id rcv_pub and must be an AutoLoadRecyclerView, not a plain
    // RecyclerView.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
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
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any repeat call into the exception above rather than a second
    // teardown.
    this.target = null;

    target.top_bar_next = null;
    target.topbar_title = null;
    target.tv_otc_top_all = null;
    target.tv_otc_top_buy = null;
    target.tv_otc_top_sell = null;
    target.rcv = null;

    view_tv_otc_top_all.setOnClickListener(null);
    view_tv_otc_top_all = null;
    view_tv_otc_top_buy.setOnClickListener(null);
    view_tv_otc_top_buy = null;
    view_tv_otc_top_sell.setOnClickListener(null);
    view_tv_otc_top_sell = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
