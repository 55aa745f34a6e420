/*
 * Wires MiningDetailActivity's view fields to the views found by resource id under a source view,
 * and sends clicks on five of them (back, record, recharge, into and service-record) to the
 * activity's single onViewClicked method through Butter Knife debouncing listeners. The
 * constructor does every lookup at once and fails fast if an id is missing or has the wrong view
 * type. The five clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after it has nulled the activity's fields. unbind may be called only once per
 * binding.
 */
package com.calderia.spupool.ui;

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

public class MiningDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MiningDetailActivity target;

  /**
   * This field and the four View fields after it keep the clickable views apart from the
   * activity's fields, because unbind nulls the activity's fields before it removes the listeners.
   */
  private View backLlView;

  private View recordRlView;

  private View rechargeTvView;

  private View intoTvView;

  private View miningServiceRecordRlView;

  @UiThread
  public MiningDetailActivity_ViewBinding(MiningDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiningDetailActivity_ViewBinding(final MiningDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted text names
    // the field and method and only feeds that error message.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws otherwise, so a changed
    // view type in the layout fails here rather than at first use.
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity; the
    // activity tells the clickable views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.miningNameTv = Utils.findRequiredViewAsType(source, R.id.mining_name_tv, "field 'miningNameTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'modelTv'", TextView.class);
    target.coinTypeTv = Utils.findRequiredViewAsType(source, R.id.coin_type_tv, "field 'coinTypeTv'", TextView.class);
    target.configurationTv = Utils.findRequiredViewAsType(source, R.id.configuration_tv, "field 'configurationTv'", TextView.class);
    target.mineralRl = Utils.findRequiredViewAsType(source, R.id.mineral_rl, "field 'mineralRl'", RelativeLayout.class);
    target.mineralNumTv = Utils.findRequiredViewAsType(source, R.id.mineral_num_tv, "field 'mineralNumTv'", TextView.class);
    target.miningFrequencyTv = Utils.findRequiredViewAsType(source, R.id.mining_frequency_tv, "field 'miningFrequencyTv'", TextView.class);
    // Same three steps as the back view: look up, cast and store, then attach a listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.record_rl, "field 'recordRl' and method 'onViewClicked'");
    target.recordRl = Utils.castView(view, R.id.record_rl, "field 'recordRl'", RelativeLayout.class);
    recordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.warrantyPeriodTv = Utils.findRequiredViewAsType(source, R.id.warranty_period_tv, "field 'warrantyPeriodTv'", TextView.class);
    target.remainingServiceTimeTv = Utils.findRequiredViewAsType(source, R.id.remaining_service_time_tv, "field 'remainingServiceTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    rechargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lockedDayTv = Utils.findRequiredViewAsType(source, R.id.locked_day_tv, "field 'lockedDayTv'", TextView.class);
    target.lockedCountTv = Utils.findRequiredViewAsType(source, R.id.locked_count_tv, "field 'lockedCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.into_tv, "field 'intoTv' and method 'onViewClicked'");
    target.intoTv = Utils.castView(view, R.id.into_tv, "field 'intoTv'", TextView.class);
    intoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lockedDayTip = Utils.findRequiredViewAsType(source, R.id.locked_day_tip, "field 'lockedDayTip'", TextView.class);
    target.miningDescriptionTv = Utils.findRequiredViewAsType(source, R.id.mining_description_tv, "field 'miningDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mining_service_record_rl, "field 'miningServiceRecordRl' and method 'onViewClicked'");
    target.miningServiceRecordRl = Utils.castView(view, R.id.mining_service_record_rl, "field 'miningServiceRecordRl'", RelativeLayout.class);
    miningServiceRecordRlView = view;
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
    MiningDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are not kept alive
    // through the activity.
    target.backLl = null;
    target.centerText = null;
    target.rightText = null;
    target.miningNameTv = null;
    target.modelTv = null;
    target.coinTypeTv = null;
    target.configurationTv = null;
    target.mineralRl = null;
    target.mineralNumTv = null;
    target.miningFrequencyTv = null;
    target.recordRl = null;
    target.warrantyPeriodTv = null;
    target.remainingServiceTimeTv = null;
    target.rechargeTv = null;
    target.lockedDayTv = null;
    target.lockedCountTv = null;
    target.intoTv = null;
    target.lockedDayTip = null;
    target.miningDescriptionTv = null;
    target.miningServiceRecordRl = null;

    // Removing each listener breaks the link from the view back to the activity, which every
    // anonymous listener holds through the captured target.
    backLlView.setOnClickListener(null);
    backLlView = null;
    recordRlView.setOnClickListener(null);
    recordRlView = null;
    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    intoTvView.setOnClickListener(null);
    intoTvView = null;
    miningServiceRecordRlView.setOnClickListener(null);
    miningServiceRecordRlView = null;
  }
}
