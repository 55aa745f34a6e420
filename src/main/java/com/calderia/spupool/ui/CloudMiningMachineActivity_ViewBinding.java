/*
 * Binds the views of a CloudMiningMachineActivity layout to the activity's fields and sends clicks
 * on three views to its onViewClicked method, through ButterKnife's Unbinder. The constructor
 * finds each view by id under a root view and assigns it to the target. It also keeps the three
 * clickable views in private fields. unbind later nulls the target's fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class CloudMiningMachineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CloudMiningMachineActivity target;

  private View topBarNextView;
  private View confirmTvView;
  private View topBackBgView;

  @UiThread
  public CloudMiningMachineActivity_ViewBinding(CloudMiningMachineActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudMiningMachineActivity_ViewBinding(final CloudMiningMachineActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, so a
    // layout that lacks any of these ids fails here, at bind time.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_bar_next, "field 'top_bar_next' and method 'onViewClicked'");
    target.top_bar_next = Utils.castView(view, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    topBarNextView = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view on to the
    // shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.runTv = Utils.findRequiredViewAsType(source, R.id.run_tv, "field 'runTv'", TextView.class);
    target.originalCurrencyTv = Utils.findRequiredViewAsType(source, R.id.original_currency_tv, "field 'originalCurrencyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.queueTv = Utils.findRequiredViewAsType(source, R.id.queue_tv, "field 'queueTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.miningInfoLl = Utils.findRequiredViewAsType(source, R.id.mining_info_ll, "field 'miningInfoLl'", LinearLayout.class);
    // top_back_bg gets no field on the target; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    topBackBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudMiningMachineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.totalMoneyTv = null;
    target.timeTv = null;
    target.runTv = null;
    target.originalCurrencyTv = null;
    target.confirmTv = null;
    target.queueTv = null;
    target.tipTv = null;
    target.miningInfoLl = null;

    // Listeners are detached so the views no longer point to the anonymous listeners that capture
    // the target.
    topBarNextView.setOnClickListener(null);
    topBarNextView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    topBackBgView.setOnClickListener(null);
    topBackBgView = null;
  }
}
