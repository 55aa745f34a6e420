/*
 * Binds each school video item to a row with its cover, title, upload time and duration. Tapping a
 * row opens VideoPlayActivity with the whole item. IntentUtil carries the item as a Serializable
 * extra under the key "ListBean".
 */
package com.first.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.first.bean.SchoolVCNListVo;
import com.first.ui.activity.VideoPlayActivity;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.VeDate;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class VideoAdapter extends SimpleAdapter<SchoolVCNListVo.DataBean.ListBean> {

    /**
     * Assigned the same context given to the base constructor; used for Glide and for starting the
     * player.
     */
    Context mContext;

    public VideoAdapter(Context context, ArrayList<SchoolVCNListVo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final SchoolVCNListVo.DataBean.ListBean data, int position) {

        View view_top = holder.getView(R.id.view_top);
        // The top spacer shows for the first two positions, 0 and 1, and is hidden for the rest.
        if (position == 0 || position == 1) {
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }

        ImageView img_viewo_cover = (ImageView) holder.getView(R.id.img_viewo_cover);
        TextView tv_video_title = (TextView) holder.getView(R.id.tv_video_title);
        TextView tv_video_lengh = (TextView) holder.getView(R.id.tv_video_lengh);
        TextView tv_video_time = (TextView) holder.getView(R.id.tv_video_time);

        // An empty title clears the text so recycled rows drop the old title.
        if (!Util.isEmpty(data.getTitle())) {
            tv_video_title.setText(data.getTitle());
        } else {
            tv_video_title.setText("");
        }

        // A missing create time still shows the label, with nothing after it.
        if (!Util.isEmpty(data.getCreateTime())){
            tv_video_time.setText("上传时间：" + VeDate.strTostr(data.getCreateTime()));
        }else {
            tv_video_time.setText("上传时间：");
        }

        // Util.secToTime turns the item's duration into the displayed text.
        tv_video_lengh.setText(Util.secToTime(data.getDuration()));
        // The cover loads through Glide with the shared ImageUtil.options request options.
        Glide.with(mContext).load(data.getCoverImg()).apply(ImageUtil.options).into(img_viewo_cover);

        holder.getView(R.id.rela_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key ListBean must match what VideoPlayActivity reads; false is passed
                // through unchanged to IntentUtil.gotoActivity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ListBean",data);
                IntentUtil.gotoActivity(mContext, VideoPlayActivity.class,bundle,false);
            }
        });
    }
}
