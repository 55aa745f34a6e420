/*
 * Connects a MenuAdapter.ViewHolder to one inflated menu row. The constructor finds a name text,
 * an icon image, a certification text and the row's layout by id, and unbind sets all four holder
 * fields to null and drops the holder.
 */
package com.calderia.spupool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MenuAdapter.ViewHolder target;

    @UiThread
    public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, naming the field.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.namePicIv = Utils.findRequiredViewAsType(source, R.id.name_pic_iv, "field 'namePicIv'", ImageView.class);
        target.notCertifiedTv = Utils.findRequiredViewAsType(source, R.id.not_certified_tv, "field 'notCertifiedTv'", TextView.class);
        target.entryLl = Utils.findRequiredViewAsType(source, R.id.entry_ll, "field 'entryLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.namePicIv = null;
        target.notCertifiedTv = null;
        target.entryLl = null;
    }
}
