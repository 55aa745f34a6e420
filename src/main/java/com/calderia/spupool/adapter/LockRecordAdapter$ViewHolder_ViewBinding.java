/*
 * Connects a LockRecordAdapter.ViewHolder to one inflated row. The constructor looks up five text
 * views by id, and unbind clears those five holder fields. The holder reference is dropped on
 * unbind, so the binding can be unbound only once.
 */
package com.calderia.spupool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class LockRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LockRecordAdapter.ViewHolder target;

    @UiThread
    public LockRecordAdapter$ViewHolder_ViewBinding(LockRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or its view is not a
        // TextView.
        target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
        target.coinTypeTv = Utils.findRequiredViewAsType(source, R.id.coin_type_tv, "field 'coinTypeTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.dealTypeTv = Utils.findRequiredViewAsType(source, R.id.deal_type_tv, "field 'dealTypeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockRecordAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise silently clear nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIdTv = null;
        target.coinTypeTv = null;
        target.countTv = null;
        target.dealTypeTv = null;
        target.timeTv = null;
    }
}
