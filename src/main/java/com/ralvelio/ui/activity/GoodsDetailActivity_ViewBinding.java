/*
 * Looks up the views GoodsDetailActivity uses, stores three of them in the activity's fields, and
 * wires eight clickable views to the activity's single onClick method, which receives the clicked
 * view. The one-argument constructor searches the window's decor view, so it can only succeed once
 * the activity's content view is in place. unbind undoes both steps exactly once. It nulls the
 * stored target first, so a second call throws instead of clearing again.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of GoodsDetailActivity and routes its clicks.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value here as a repeated call.
   */
  private GoodsDetailActivity target;

  /**
   * Each view_ field holds a clicked view only so that unbind can detach its listener later.
   */
  private View view_rel_choose;

  private View view_tv_customer;

  private View view_tv_store;

  private View view_top_car_back;

  private View view_rel_parameter;

  private View view_top_back_bg;

  private View view_tv_addcar;

  private View view_tv_buy;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Delegates with the decor view as the search root, which covers everything setContentView
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class.
    target.listview_detail = Utils.findRequiredViewAsType(source, R.id.listview_detail, "field 'listview_detail'", ListView.class);
    target.img_detail_cover = Utils.findRequiredViewAsType(source, R.id.img_detail_cover, "field 'img_detail_cover'", ImageView.class);
    target.img_detai_dd = Utils.findRequiredViewAsType(source, R.id.img_detai_dd, "field 'img_detai_dd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_choose, "method 'onClick'");
    view_rel_choose = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so the activity must branch on the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    view_tv_customer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "method 'onClick'");
    view_tv_store = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_car_back, "method 'onClick'");
    view_top_car_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_parameter, "method 'onClick'");
    view_rel_parameter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcar, "method 'onClick'");
    view_tv_addcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view_tv_buy = view;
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
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes the guard above fire on any later call.
    this.target = null;

    target.listview_detail = null;
    target.img_detail_cover = null;
    target.img_detai_dd = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable from a view that outlives it.
    view_rel_choose.setOnClickListener(null);
    view_rel_choose = null;
    view_tv_customer.setOnClickListener(null);
    view_tv_customer = null;
    view_tv_store.setOnClickListener(null);
    view_tv_store = null;
    view_top_car_back.setOnClickListener(null);
    view_top_car_back = null;
    view_rel_parameter.setOnClickListener(null);
    view_rel_parameter = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_tv_addcar.setOnClickListener(null);
    view_tv_addcar = null;
    view_tv_buy.setOnClickListener(null);
    view_tv_buy = null;
  }
}
