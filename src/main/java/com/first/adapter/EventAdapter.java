/*
 * Binds event rows with name, promotional text and the current sign-up count. Tapping the row
 * container opens the event detail screen with that event's id. Only the first row shows the top
 * spacer.
 */
package com.first.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.first.bean.EventListVo;
import com.first.ui.activity.EventDetailActivity;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class EventAdapter extends SimpleAdapter<EventListVo.DataBean.ListBean> {

    private Context context;

    public EventAdapter(Context context, ArrayList<EventListVo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final EventListVo.DataBean.ListBean data, int position) {
        // Both branches set visibility, so a reused row never keeps a spacer meant for another
        // position.
        View view_top = holder.getView(R.id.view_top);
        if (position == 0) {
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }
        TextView tv_event_name = (TextView) holder.getView(R.id.tv_event_name);
        TextView tv_event_list_content = (TextView) holder.getView(R.id.tv_event_list_content);
        TextView tv_event_people = (TextView) holder.getView(R.id.tv_event_people);
        ImageView view_view = (ImageView) holder.getView(R.id.img_event_cover);

        // An empty name or text is replaced with "" instead of being left alone, which clears
        // whatever a reused row showed before.
        if (!Util.isEmpty(data.getContestName())) {
            tv_event_name.setText(data.getContestName());
        } else {
            tv_event_name.setText("");
        }
        if (!Util.isEmpty(data.getContestAdvertise())) {
            tv_event_list_content.setText(data.getContestAdvertise());
        } else {
            tv_event_list_content.setText("");
        }
        // The count is placed inside the label, so 12 sign-ups read "当前报名人数：12人".
        tv_event_people.setText("当前报名人数：" + data.getSumCount() + "人");
        holder.getView(R.id.line_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The contest id is sent as a string under "contestId". MyEventAdapter opens the
                // same screen with the same key.
                bundle.putString("contestId", String.valueOf(data.getContestId()));
                IntentUtil.gotoActivity(context, EventDetailActivity.class, bundle, false);
            }
        });

    }
}
