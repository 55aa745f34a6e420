/*
 * Connects a TransferRecordAdapter.ViewHolder to the views of one inflated row and later
 * disconnects it. The constructor looks up each id in the source view and stores the result in the
 * matching holder field. unbind sets those same fields back to null. Both methods must name the
 * same set of fields, and each instance of this class binds exactly one holder.
 */
package com.calderia.spupool.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class TransferRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferRecordAdapter.ViewHolder target;

  @UiThread
  public TransferRecordAdapter$ViewHolder_ViewBinding(TransferRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class. The quoted field name appears in that error message.
    target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.coinTypeTv = Utils.findRequiredViewAsType(source, R.id.coin_type_tv, "field 'coinTypeTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.uidName = Utils.findRequiredViewAsType(source, R.id.uid_name, "field 'uidName'", TextView.class);
    target.feeRl = Utils.findRequiredViewAsType(source, R.id.fee_rl, "field 'feeRl'", RelativeLayout.class);
    // The separator lines are looked up only as plain View, so any view type under these ids is
    // accepted.
    target.feeLine = Utils.findRequiredView(source, R.id.fee_line, "field 'feeLine'");
    target.nameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'nameRl'", RelativeLayout.class);
    target.nameLine = Utils.findRequiredView(source, R.id.name_line, "field 'nameLine'");
    target.serviceChargeTv = Utils.findRequiredViewAsType(source, R.id.service_charge_tv, "field 'serviceChargeTv'", TextView.class);
    target.serviceChargeRl = Utils.findRequiredViewAsType(source, R.id.service_charge_rl, "field 'serviceChargeRl'", RelativeLayout.class);
    target.serviceChargeLine = Utils.findRequiredView(source, R.id.service_charge_line, "field 'serviceChargeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferRecordAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views, so the holder no longer
    // keeps them reachable.
    target.uidTv = null;
    target.nameTv = null;
    target.coinTypeTv = null;
    target.countTv = null;
    target.stateTv = null;
    target.timeTv = null;
    target.uidName = null;
    target.feeRl = null;
    target.feeLine = null;
    target.nameRl = null;
    target.nameLine = null;
    target.serviceChargeTv = null;
    target.serviceChargeRl = null;
    target.serviceChargeLine = null;
  }
}
