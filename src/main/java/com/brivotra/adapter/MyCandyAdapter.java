/*
 * Lists candy records. Each MyCondy list entry becomes one row showing its remark, creation time
 * and amount. The caller's layout must hold tv_candy_remark, tv_candy_time and tv_candy_num.
 */
package com.brivotra.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brivotra.bean.MyCondy;
import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

//糖果记录的Adapter
public class MyCandyAdapter extends SimpleAdapter<MyCondy.DataBean.ListBean> {

    public MyCandyAdapter(Context context, ArrayList<MyCondy.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MyCondy.DataBean.ListBean data, int position) {
        TextView tv_candy_remark = holder.getView(R.id.tv_candy_remark);
        TextView tv_candy_time = holder.getView(R.id.tv_candy_time);
        TextView tv_candy_num = holder.getView(R.id.tv_candy_num);
        tv_candy_remark.setText(data.getRemark());
        tv_candy_time.setText(data.getCreateTime());
        // num is a double, so it is turned into text first; for example 5 shows as "5.0" and 0.25
        // as "0.25".
        tv_candy_num.setText(String.valueOf(data.getNum()));
    }
}
