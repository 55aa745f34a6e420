/*
 * Uses ButterKnife's Utils to find the activity's required views by id and store them in its
 * fields. It also attaches debounced click listeners that all call target.onClick. unbind later
 * clears the fields and listeners; it can be called only once.
 */
package com.calderia.spupool.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.myview.LoadListView;

/**
 * Binds the views of CoinRecordActivity and routes its clicks.
 */
public class CoinRecordActivity_ViewBinding implements Unbinder {
  private CoinRecordActivity target;

  private View view_right_ll;

  private View view_transfer_accounts_tv;

  private View view_gathering_tv;

  private View view_top_back_bg;

  @UiThread
  public CoinRecordActivity_ViewBinding(CoinRecordActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinRecordActivity_ViewBinding(final CoinRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is not in the layout, so the layout must contain
    // every one of these views.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_ll, "field 'rightLl' and method 'onClick'");
    target.rightLl = Utils.castView(view, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    // Kept so unbind can remove the listener later.
    view_right_ll = view;
    // The debounce drops clicks that arrive before the previous click's posted reset has run.
    // Every listener calls the same onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    view = Utils.findRequiredView(source, R.id.transfer_accounts_tv, "field 'transferAccountsTv' and method 'onClick'");
    target.transferAccountsTv = Utils.castView(view, R.id.transfer_accounts_tv, "field 'transferAccountsTv'", TextView.class);
    view_transfer_accounts_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gathering_tv, "field 'gatheringTv' and method 'onClick'");
    target.gatheringTv = Utils.castView(view, R.id.gathering_tv, "field 'gatheringTv'", TextView.class);
    view_gathering_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // This view has no field; it is kept only for its click listener.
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
    CoinRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.rightLl = null;
    target.listview = null;
    target.transferAccountsTv = null;
    target.gatheringTv = null;
    target.noData = null;
    target.topbar_title = null;
    target.top_bar_next = null;

    // Removing the listeners drops their captured references to the activity.
    view_right_ll.setOnClickListener(null);
    view_right_ll = null;
    view_transfer_accounts_tv.setOnClickListener(null);
    view_transfer_accounts_tv = null;
    view_gathering_tv.setOnClickListener(null);
    view_gathering_tv = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
