/*
 * Connects a CloundRecordAdapter.ViewHolder to one inflated record row. The constructor looks up
 * seven text views by id and writes them into the holder's fields, and unbind clears the same
 * seven fields. The binding drops its reference to the holder on unbind, so a second unbind is
 * rejected.
 */
package com.calderia.spupool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class CloundRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    private CloundRecordAdapter.ViewHolder target;

    @UiThread
    public CloundRecordAdapter$ViewHolder_ViewBinding(CloundRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Any id absent from the row, or bound to a view that is not a TextView, makes the lookup
        // throw with the field name in its message.
        target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
        target.miningMachineTv = Utils.findRequiredViewAsType(source, R.id.mining_machine_tv, "field 'miningMachineTv'", TextView.class);
        target.coinTypeTv = Utils.findRequiredViewAsType(source, R.id.coin_type_tv, "field 'coinTypeTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.dealTypeTv = Utils.findRequiredViewAsType(source, R.id.deal_type_tv, "field 'dealTypeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloundRecordAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran, and calling it again throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIdTv = null;
        target.miningMachineTv = null;
        target.coinTypeTv = null;
        target.countTv = null;
        target.dealTypeTv = null;
        target.timeTv = null;
        target.remarkTv = null;
    }
}
