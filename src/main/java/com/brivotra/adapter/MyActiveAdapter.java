/*
 * Shows one string per row in a caller-chosen layout that must contain a TextView with id
 * tv_active_name. Each bind writes the row's string into that view, so the list order is the
 * display order.
 */
package com.brivotra.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

//活跃度分类的Adapter
public class MyActiveAdapter extends SimpleAdapter<String> {

    public MyActiveAdapter(Context context, ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {
        TextView tv_active_name = holder.getView(R.id.tv_active_name);
        tv_active_name.setText(data);
    }
}
