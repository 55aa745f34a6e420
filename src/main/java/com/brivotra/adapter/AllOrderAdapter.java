/*
 * Feeds a list of strings and a caller-chosen row layout id into SimpleAdapter for the order list;
 * the binding hook leaves each row exactly as its layout inflates it.
 */
package com.brivotra.adapter;

import android.content.Context;

import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

//订单列表的Adapter
public class AllOrderAdapter extends SimpleAdapter<String> {

    public AllOrderAdapter(Context context, ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {

    }
}
