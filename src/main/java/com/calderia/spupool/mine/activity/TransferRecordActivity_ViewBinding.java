/*
 * Wires TransferRecordActivity's record screen: a list, its content and empty-state containers,
 * and a set of filter and tab text views. The constructor finds every view by id under source and
 * assigns it to the target's field. For each of the fourteen clickable views it also keeps a
 * private reference and attaches a debouncing listener that calls target.onClick. The containers
 * and the three line views get fields only. unbind clears all target fields, then removes each
 * saved listener, and throws if it is called twice.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.myview.LoadListView;

public class TransferRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks this binding as spent.
   */
  private TransferRecordActivity target;

  /**
   * The View fields hold the clickable views so that unbind can detach their listeners. Each one
   * is set exactly once, in the constructor.
   */
  private View view2131296364;

  private View view2131297628;

  private View view2131297865;

  private View view2131297772;

  private View view2131296836;

  private View view2131297165;

  private View view2131297184;

  private View view2131296825;

  private View view2131297096;

  private View view2131297863;

  private View view2131297580;

  private View view2131297862;

  private View view2131297866;

  private View view2131297859;

  @UiThread
  public TransferRecordActivity_ViewBinding(TransferRecordActivity target) {
    // Delegates with the decor view as the search root, so ids are resolved across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferRecordActivity_ViewBinding(final TransferRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // absent. A layout that lacks any of these ids therefore fails when the screen binds, not on
    // first use.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296364 = view;
    // Every listener forwards to the single target.onClick, so the activity must branch on the
    // clicked view to tell back, filters, tabs and states apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listview is cast to the app's LoadListView. findRequiredViewAsType also throws if the view
    // with that id is of another class.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // rightText is both stored and clickable, so it appears in unbind's field list and in its
    // listener list.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_type_tv, "field 'transferTypeTv' and method 'onClick'");
    target.transferTypeTv = Utils.castView(view, R.id.transfer_type_tv, "field 'transferTypeTv'", TextView.class);
    view2131297865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_tv, "field 'stateTv' and method 'onClick'");
    target.stateTv = Utils.castView(view, R.id.state_tv, "field 'stateTv'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // transferTypeLl, transferDealStateLl and transferSelectRl are bound without
    // listeners. Clicks on them reach onClick only if a clickable child handles them.
    view = Utils.findRequiredView(source, R.id.inner_transfer_tv, "field 'innerTransferTv' and method 'onClick'");
    target.innerTransferTv = Utils.castView(view, R.id.inner_transfer_tv, "field 'innerTransferTv'", TextView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_transfer_tv, "field 'outTransferTv' and method 'onClick'");
    target.outTransferTv = Utils.castView(view, R.id.out_transfer_tv, "field 'outTransferTv'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of these lookups does not change the result. Each one searches source on its own,
    // and view is only a scratch variable whose value is copied into a field before it is reused.
    target.transferTypeLl = Utils.findRequiredViewAsType(source, R.id.transfer_type_ll, "field 'transferTypeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_tv, "field 'incomeTv' and method 'onClick'");
    target.incomeTv = Utils.castView(view, R.id.income_tv, "field 'incomeTv'", TextView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transferDealStateLl = Utils.findRequiredViewAsType(source, R.id.transfer_deal_state_ll, "field 'transferDealStateLl'", LinearLayout.class);
    // mining_tv, transfer_tv and recharge_tv each have a matching line view, bound further down as
    // a plain View.
    view = Utils.findRequiredView(source, R.id.mining_tv, "field 'miningTv' and method 'onClick'");
    target.miningTv = Utils.castView(view, R.id.mining_tv, "field 'miningTv'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_tv, "field 'transferTv' and method 'onClick'");
    target.transferTv = Utils.castView(view, R.id.transfer_tv, "field 'transferTv'", TextView.class);
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onClick'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The line views use the untyped findRequiredView, so any View subclass is accepted, and none
    // of them gets a listener.
    target.miningLine = Utils.findRequiredView(source, R.id.mining_line, "field 'miningLine'");
    target.transferLine = Utils.findRequiredView(source, R.id.transfer_line, "field 'transferLine'");
    target.rechargeLine = Utils.findRequiredView(source, R.id.recharge_line, "field 'rechargeLine'");
    target.transferSelectRl = Utils.findRequiredViewAsType(source, R.id.transfer_select_rl, "field 'transferSelectRl'", RelativeLayout.class);
    // The three deal-state options are bound the same way as the tabs: a field, a saved view and a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.transfer_success_tv, "field 'transferSuccessTv' and method 'onClick'");
    target.transferSuccessTv = Utils.castView(view, R.id.transfer_success_tv, "field 'transferSuccessTv'", TextView.class);
    view2131297862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_wait_tv, "field 'transferWaitTv' and method 'onClick'");
    target.transferWaitTv = Utils.castView(view, R.id.transfer_wait_tv, "field 'transferWaitTv'", TextView.class);
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_fail_tv, "field 'transferFailTv' and method 'onClick'");
    target.transferFailTv = Utils.castView(view, R.id.transfer_fail_tv, "field 'transferFailTv'", TextView.class);
    view2131297859 = view;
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
    // The target is copied to a local and the field is nulled before anything is cleared, so any
    // later call sees null at the check and throws.
    TransferRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null, so it must not touch
    // the views once unbind has run.
    target.backLl = null;
    target.listview = null;
    target.contentLl = null;
    target.noData = null;
    target.rightText = null;
    target.transferTypeTv = null;
    target.stateTv = null;
    target.innerTransferTv = null;
    target.outTransferTv = null;
    target.transferTypeLl = null;
    target.payTv = null;
    target.incomeTv = null;
    target.transferDealStateLl = null;
    target.miningTv = null;
    target.transferTv = null;
    target.rechargeTv = null;
    target.miningLine = null;
    target.transferLine = null;
    target.rechargeLine = null;
    target.transferSelectRl = null;
    target.transferSuccessTv = null;
    target.transferWaitTv = null;
    target.transferFailTv = null;

    // Each listener's anonymous class captured target, so detaching the listeners frees the
    // activity from the views.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
    // Every saved view is non-null here, because the constructor either set all fourteen of them
    // or threw before the object existed.
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
    view2131297859.setOnClickListener(null);
    view2131297859 = null;
  }
}
