/*
 * Connects a CloudCountAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up six views by id and stores them in the holder's fields, and unbind later sets those same
 * fields to null. The binding keeps its holder only until unbind runs, so unbind can succeed only
 * once.
 */
package com.calderia.spupool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class CloudCountAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CloudCountAdapter.ViewHolder target;

    @UiThread
    public CloudCountAdapter$ViewHolder_ViewBinding(CloudCountAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or its view has
        // another type, so the row layout must contain all six ids.
        target.coinCountTv = Utils.findRequiredViewAsType(source, R.id.coin_count_tv, "field 'coinCountTv'", TextView.class);
        target.isSelectIv = Utils.findRequiredViewAsType(source, R.id.is_select_iv, "field 'isSelectIv'", ImageView.class);
        target.miningInfoLl = Utils.findRequiredViewAsType(source, R.id.mining_info_ll, "field 'miningInfoLl'", LinearLayout.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.runTv = Utils.findRequiredViewAsType(source, R.id.run_tv, "field 'runTv'", TextView.class);
        target.cloudRl = Utils.findRequiredViewAsType(source, R.id.cloud_rl, "field 'cloudRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudCountAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran, and calling it again throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coinCountTv = null;
        target.isSelectIv = null;
        target.miningInfoLl = null;
        target.timeTv = null;
        target.runTv = null;
        target.cloudRl = null;
    }
}
