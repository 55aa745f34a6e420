/*
 * Binds the user's own event rows with name, place, start time and end time. Tapping a row opens
 * the event detail screen for that event. Only the first row shows the top spacer. Each text field
 * is set to "" when its value is empty, so a reused row carries nothing over.
 */
package com.first.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.first.bean.MyEventList;
import com.first.ui.activity.EventDetailActivity;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class MyEventAdapter extends SimpleAdapter<MyEventList.DataBean.ListBean> {

    private Context context;

    public MyEventAdapter(Context context, ArrayList<MyEventList.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final MyEventList.DataBean.ListBean data, int position) {
        View view_top = holder.getView(R.id.view_top);
        if (position == 0) {
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }
        TextView tv_myevent_name = (TextView) holder.getView(R.id.tv_myevent_name);
        TextView tv_myevent_address = (TextView) holder.getView(R.id.tv_myevent_address);
        TextView tv_myevent_begin = (TextView) holder.getView(R.id.tv_myevent_begin);
        TextView tv_myevent_end = (TextView) holder.getView(R.id.tv_myevent_end);

        if (!Util.isEmpty(data.getContestName())) {
            tv_myevent_name.setText(data.getContestName());
        } else {
            tv_myevent_name.setText("");
        }
        // Start and end times are shown exactly as received; they are not parsed or formatted
        // here.
        if (!Util.isEmpty(data.getStarttime())) {
            tv_myevent_begin.setText(data.getStarttime());
        } else {
            tv_myevent_begin.setText("");
        }
        if (!Util.isEmpty(data.getEndtime())) {
            tv_myevent_end.setText(data.getEndtime());
        } else {
            tv_myevent_end.setText("");
        }
        if (!Util.isEmpty(data.getContestPlace())) {
            tv_myevent_address.setText(data.getContestPlace());
        } else {
            tv_myevent_address.setText("");
        }
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a tap always opens the event that is currently shown.
        holder.getView(R.id.linear_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The id is converted with String.valueOf and sent under "contestId", the same key
                // EventAdapter uses for the detail screen.
                bundle.putString("contestId",String.valueOf(data.getContestId()));
                IntentUtil.gotoActivity(context, EventDetailActivity.class,bundle,false);
            }
        });

    }
}
