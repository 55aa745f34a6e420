/*
 * Binds task history rows with a cover image loaded by Glide, total steps, prize, activity, task
 * name and a state icon. Only the first row shows the top spacer. When a value is empty, its label
 * keeps its prefix with nothing after it, for example "总步数:".
 */
package com.first.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.first.bean.History;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class MyTaskAdapter extends SimpleAdapter<History.DataBean> {

    public MyTaskAdapter(Context context, ArrayList<History.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, History.DataBean data, int position) {

        View view_task_his_top = holder.getView(R.id.view_task_his_top);
        if (position == 0) {
            view_task_his_top.setVisibility(View.VISIBLE);
        } else {
            view_task_his_top.setVisibility(View.GONE);
        }
        TextView tv_total_step = (TextView) holder.getView(R.id.tv_total_step);
        TextView tv_get_price = (TextView) holder.getView(R.id.tv_get_price);
        TextView tv_liveness = (TextView) holder.getView(R.id.tv_liveness);
        TextView tv_task_name = (TextView) holder.getView(R.id.tv_task_name);
        ImageView iv_task_head = (ImageView) holder.getView(R.id.iv_task_head);
        ImageView img_state = (ImageView) holder.getView(R.id.img_state);
        ImageView iv_task_bg = (ImageView) holder.getView(R.id.iv_task_head);
        // Glide loads the cover into the row's image view with the shared ImageUtil options.
        // mContext is not declared here, so it comes from the SimpleAdapter base class.
        Glide.with(mContext).load(data.getFontImage()).apply(ImageUtil.options).into(iv_task_head);
        if (!Util.isEmpty(data.getSumStep())) {
            tv_total_step.setText("总步数:" + data.getSumStep());
        } else {
            tv_total_step.setText("总步数:");
        }

        // Appending "" turns the prize, whatever its type, into a string, so it goes through the
        // same Util.isEmpty check as the text fields.
        if (!Util.isEmpty(data.getPrize() + "")) {
            tv_get_price.setText("获得奖励：" + data.getPrize());
        } else {
            tv_get_price.setText("获得奖励:");
        }
        if (!Util.isEmpty(data.getLiveness())) {
            tv_liveness.setText("活跃度：" + data.getLiveness());
        } else {
            tv_liveness.setText("活跃度：");
        }
        if (!Util.isEmpty(data.getTaskName())) {
            tv_task_name.setText(data.getTaskName());
        } else {
            tv_task_name.setText("");
        }
        // Only task state 1 selects img_task_over. State 0 and every other value select
        // img_task_no.
        if (data.getTaskState() == 1) {
            img_state.setImageResource(R.mipmap.img_task_over);
        } else {
            img_state.setImageResource(R.mipmap.img_task_no);
        }

    }


}
