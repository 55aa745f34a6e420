/*
 * Backs a BaseQuickAdapter over strings with a caller-supplied item layout and keeps the host
 * Activity. convert writes nothing, so each row appears as its layout was inflated.
 */
package com.ralvelio.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity instance;

    public OrderDetailAdapter(int layoutResId, @Nullable List<String> data, Activity instance) {
        super(layoutResId, data);
        this.instance = instance;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {

    }

}
