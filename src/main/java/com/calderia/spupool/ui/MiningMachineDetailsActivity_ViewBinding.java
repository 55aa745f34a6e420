/*
 * Binds MiningMachineDetailsActivity's fields to views looked up by id under a source view,
 * including a SwipeRefreshLayout, and routes clicks on six of them (back, recharge, recharge
 * record, into, renewal record and modify name) to the activity's onViewClicked through debouncing
 * listeners. All lookups happen in the constructor, which throws if any id is absent or of an
 * unexpected type. The clickable views are held in private fields so that unbind can still reach
 * them to clear listeners after nulling the activity's fields. After one unbind, the binding is
 * spent and a further call throws.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class MiningMachineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private MiningMachineDetailsActivity target;

  /**
   * This field and the five View fields below it exist only so unbind can remove click listeners;
   * they are not read anywhere else.
   */
  private View backLlView;

  private View rechargeTvView;

  private View rechargeRecordTvView;

  private View intoTvView;

  private View renewalRecordTvView;

  private View modifyNameRlView;

  @UiThread
  public MiningMachineDetailsActivity_ViewBinding(MiningMachineDetailsActivity target) {
    // Searches from the window's decor view, which contains the content view, so the layout must
    // be inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiningMachineDetailsActivity_ViewBinding(final MiningMachineDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method from the quoted text
    // when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    // The cast is checked against LinearLayout; a mismatch throws rather than storing a wrongly
    // typed view.
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields need no listener, so lookup and cast are combined in
    // findRequiredViewAsType.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.miningNameTv = Utils.findRequiredViewAsType(source, R.id.mining_name_tv, "field 'miningNameTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'modelTv'", TextView.class);
    target.coinTypeTv = Utils.findRequiredViewAsType(source, R.id.coin_type_tv, "field 'coinTypeTv'", TextView.class);
    target.configurationTv = Utils.findRequiredViewAsType(source, R.id.configuration_tv, "field 'configurationTv'", TextView.class);
    target.activationTimeTv = Utils.findRequiredViewAsType(source, R.id.activation_time_tv, "field 'activationTimeTv'", TextView.class);
    target.imeiTv = Utils.findRequiredViewAsType(source, R.id.imei_tv, "field 'imeiTv'", TextView.class);
    // Recharge, recharge record, into and renewal record below repeat the back view's pattern:
    // find, cast, remember the view, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    rechargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_record_tv, "field 'rechargeRecordTv' and method 'onViewClicked'");
    target.rechargeRecordTv = Utils.castView(view, R.id.recharge_record_tv, "field 'rechargeRecordTv'", TextView.class);
    rechargeRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_tv, "field 'intoTv' and method 'onViewClicked'");
    target.intoTv = Utils.castView(view, R.id.into_tv, "field 'intoTv'", TextView.class);
    intoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renewal_record_tv, "field 'renewalRecordTv' and method 'onViewClicked'");
    target.renewalRecordTv = Utils.castView(view, R.id.renewal_record_tv, "field 'renewalRecordTv'", TextView.class);
    renewalRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lockedCountTv = Utils.findRequiredViewAsType(source, R.id.locked_count_tv, "field 'lockedCountTv'", TextView.class);
    target.lockedDayTv = Utils.findRequiredViewAsType(source, R.id.locked_day_tv, "field 'lockedDayTv'", TextView.class);
    target.miningDescriptionTv = Utils.findRequiredViewAsType(source, R.id.mining_description_tv, "field 'miningDescriptionTv'", TextView.class);
    target.miningNumTv = Utils.findRequiredViewAsType(source, R.id.mining_num_tv, "field 'miningNumTv'", TextView.class);
    target.warrantyPeriodTv = Utils.findRequiredViewAsType(source, R.id.warranty_period_tv, "field 'warrantyPeriodTv'", TextView.class);
    target.miningDurationTv = Utils.findRequiredViewAsType(source, R.id.mining_duration_tv, "field 'miningDurationTv'", TextView.class);
    target.lockedDayTip = Utils.findRequiredViewAsType(source, R.id.locked_day_tip, "field 'lockedDayTip'", TextView.class);
    // modifyNameRl is bound as a RelativeLayout, so the layout's view with this id must be that
    // type or a subclass.
    view = Utils.findRequiredView(source, R.id.modify_name_rl, "field 'modifyNameRl' and method 'onViewClicked'");
    target.modifyNameRl = Utils.castView(view, R.id.modify_name_rl, "field 'modifyNameRl'", RelativeLayout.class);
    modifyNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remainingServiceTimeTv = Utils.findRequiredViewAsType(source, R.id.remaining_service_time_tv, "field 'remainingServiceTimeTv'", TextView.class);
    // The SwipeRefreshLayout is bound by type only; any refresh listener on it is not attached
    // here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiningMachineDetailsActivity target = this.target;
    // Guards against a double unbind by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so even a failure partway through leaves the
    // binding marked as released.
    this.target = null;

    // Every field assigned in the constructor is reset here, so the activity keeps no view
    // references after unbinding.
    target.backLl = null;
    target.centerText = null;
    target.miningNameTv = null;
    target.modelTv = null;
    target.coinTypeTv = null;
    target.configurationTv = null;
    target.activationTimeTv = null;
    target.imeiTv = null;
    target.rechargeTv = null;
    target.rechargeRecordTv = null;
    target.intoTv = null;
    target.renewalRecordTv = null;
    target.lockedCountTv = null;
    target.lockedDayTv = null;
    target.miningDescriptionTv = null;
    target.miningNumTv = null;
    target.warrantyPeriodTv = null;
    target.miningDurationTv = null;
    target.lockedDayTip = null;
    target.modifyNameRl = null;
    target.remainingServiceTimeTv = null;
    target.swipeRefreshLayout = null;

    // Listeners are detached from the remembered views, since the activity's own fields are
    // already null and can no longer reach them.
    backLlView.setOnClickListener(null);
    backLlView = null;
    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    rechargeRecordTvView.setOnClickListener(null);
    rechargeRecordTvView = null;
    intoTvView.setOnClickListener(null);
    intoTvView = null;
    renewalRecordTvView.setOnClickListener(null);
    renewalRecordTvView = null;
    modifyNameRlView.setOnClickListener(null);
    modifyNameRlView = null;
  }
}
