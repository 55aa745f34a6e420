/*
 * Binds the four row views of an AddAssertsAdapter.ViewHolder from an inflated item view and nulls
 * them on unbind. The constructor runs from the ViewHolder's own constructor, through
 * ButterKnife.bind, when a row is first inflated.
 */
package com.calderia.spupool.wallet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calderia.spupool.R;

public class AddAssertsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddAssertsAdapter.ViewHolder target;

    @UiThread
    public AddAssertsAdapter$ViewHolder_ViewBinding(AddAssertsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in the source view with the given type; otherwise
        // it throws an error that names the field in quotes.
        target.modifyImg = Utils.findRequiredViewAsType(source, R.id.modify_img, "field 'modifyImg'", SimpleDraweeView.class);
        target.coinNameTv = Utils.findRequiredViewAsType(source, R.id.coin_name_tv, "field 'coinNameTv'", TextView.class);
        target.isSelectIv = Utils.findRequiredViewAsType(source, R.id.is_select_iv, "field 'isSelectIv'", ImageView.class);
        target.addedTv = Utils.findRequiredViewAsType(source, R.id.added_tv, "field 'addedTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAssertsAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyImg = null;
        target.coinNameTv = null;
        target.isSelectIv = null;
        target.addedTv = null;
    }
}
