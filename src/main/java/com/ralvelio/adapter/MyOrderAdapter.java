/*
 * Adapts a list of strings to rows inflated from the caller's layout. Binding sets no view state,
 * so each row shows its layout exactly as inflated.
 */
package com.ralvelio.adapter;

import android.content.Context;

import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class MyOrderAdapter extends SimpleAdapter<String> {

    public MyOrderAdapter(Context context, ArrayList<String> datas, int layoutId) {
        super(context,datas,layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {

    }
}
