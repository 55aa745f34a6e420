/*
 * Wires ReleaseAdvertActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's field, and gives the four clickable views listeners that
 * forward to target.onClick. Those four views are also kept here so unbind can detach the
 * listeners. unbind clears the activity's fields and listeners and may run only once.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class ReleaseAdvertActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings have already been
   * cleared.
   */
  private ReleaseAdvertActivity target;

  private View topBuyView;
  private View topSellView;
  private View topBackView;
  private View releaseView;

  @UiThread
  public ReleaseAdvertActivity_ViewBinding(ReleaseAdvertActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseAdvertActivity_ViewBinding(final ReleaseAdvertActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // findRequiredView throws IllegalStateException with this description if the id is missing.
    // castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_otc_top_buy, "field 'tv_otc_top_buy' and method 'onClick'");
    target.tv_otc_top_buy = Utils.castView(view, R.id.tv_otc_top_buy, "field 'tv_otc_top_buy'", TextView.class);
    topBuyView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otc_top_sell, "field 'tv_otc_top_sell' and method 'onClick'");
    target.tv_otc_top_sell = Utils.castView(view, R.id.tv_otc_top_sell, "field 'tv_otc_top_sell'", TextView.class);
    topSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nums1 = Utils.findRequiredViewAsType(source, R.id.tv_nums1, "field 'tv_nums1'", TextView.class);
    target.edit_nums = Utils.findRequiredViewAsType(source, R.id.edit_nums, "field 'edit_nums'", EditText.class);
    target.tv_goon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tv_goon'", TextView.class);
    // top_back_bg is bound only for its click, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    releaseView = view;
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
    ReleaseAdvertActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.tv_otc_top_buy = null;
    target.tv_otc_top_sell = null;
    target.tv_nums1 = null;
    target.edit_nums = null;
    target.tv_goon = null;

    // Detaching the listeners drops the anonymous listeners that still refer to target, so the
    // views no longer hold the activity.
    topBuyView.setOnClickListener(null);
    topBuyView = null;
    topSellView.setOnClickListener(null);
    topSellView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
