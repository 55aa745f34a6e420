/*
 * Connects the seven TextView fields of a ServiceRechargeAdapter.ViewHolder to the views with
 * matching ids inside one inflated row, and clears them again on unbind. The constructor is marked
 * to run on the UI thread with the row as source. Each lookup fails with an error naming the field
 * if the id is missing or the view is not a TextView.
 */
package com.calderia.spupool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class ServiceRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceRechargeAdapter.ViewHolder target;

  @UiThread
  public ServiceRechargeAdapter$ViewHolder_ViewBinding(ServiceRechargeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.deviceImeiTv = Utils.findRequiredViewAsType(source, R.id.device_imei_tv, "field 'deviceImeiTv'", TextView.class);
    target.rechargeDaysTv = Utils.findRequiredViewAsType(source, R.id.recharge_days_tv, "field 'rechargeDaysTv'", TextView.class);
    target.dealTypeTv = Utils.findRequiredViewAsType(source, R.id.deal_type_tv, "field 'dealTypeTv'", TextView.class);
    target.debitBalanceTv = Utils.findRequiredViewAsType(source, R.id.debit_balance_tv, "field 'debitBalanceTv'", TextView.class);
    target.rechargeTimeTv = Utils.findRequiredViewAsType(source, R.id.recharge_time_tv, "field 'rechargeTimeTv'", TextView.class);
    target.serviceMaturityTv = Utils.findRequiredViewAsType(source, R.id.service_maturity_tv, "field 'serviceMaturityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    ServiceRechargeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected while the holder itself lives
    // on.
    target.userIdTv = null;
    target.deviceImeiTv = null;
    target.rechargeDaysTv = null;
    target.dealTypeTv = null;
    target.debitBalanceTv = null;
    target.rechargeTimeTv = null;
    target.serviceMaturityTv = null;
  }
}
