/*
 * Binds club list rows with head image, name, member count, activity and distance, and opens the
 * club detail screen with the club id when a row is tapped. Only the first row shows the top
 * spacer, and only the last row hides the bottom divider. Calling isFrom(true) hides the distance
 * field for rows bound after the call.
 */
package com.first.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.first.bean.ClubListVo;
import com.first.ui.activity.ClubDetailActivity;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class ClubAdapter extends SimpleAdapter<ClubListVo.DataBean.ClubListBean> {

    private Context mContext;
    private ArrayList<ClubListVo.DataBean.ClubListBean> datas;
    /**
     * Set through isFrom. It starts false, so distance is shown until the owner switches it.
     */
    private boolean isFromME;

    public ClubAdapter(Context context, ArrayList<ClubListVo.DataBean.ClubListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.datas=datas;
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final ClubListVo.DataBean.ClubListBean data, int position) {
        View view_top = holder.getView(R.id.view_top);
        View tv_bottom_line = holder.getView(R.id.tv_bottom_line);
        if (position == 0) {
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }
        // The row counts as last when its position equals the size of the list given to the
        // constructor minus one. With 5 clubs, only position 4 loses the divider.
        if(datas.size()-1==position){
            tv_bottom_line.setVisibility(View.GONE);
        }else {
            tv_bottom_line.setVisibility(View.VISIBLE);
        }
        ImageView img_club_head = (ImageView) holder.getView(R.id.img_club_head);
        TextView tv_item_club_name = (TextView) holder.getView(R.id.tv_item_club_name);
        TextView tv_item_join_num = (TextView) holder.getView(R.id.tv_item_join_num);
        TextView tv_club_hot = (TextView) holder.getView(R.id.tv_club_hot);
        TextView tv_club_distance = (TextView) holder.getView(R.id.tv_club_distance);
        Glide.with(mContext).load(data.getHeadPhoto()).apply(ImageUtil.options).into(img_club_head);

        if (!Util.isEmpty(data.getClubName())) {
            tv_item_club_name.setText(data.getClubName());
        } else {
            tv_item_club_name.setText("");
        }
        tv_item_join_num.setText(data.getMemberCount() + "人参加");
        if (!Util.isEmpty(data.getActive())) {
            tv_club_hot.setText("活跃度：" + data.getActive());
        } else {
            tv_club_hot.setText("活跃度：0");
        }
        if (!isFromME) {
            // The value is divided by 1000.0 and labelled "km", so 2500 is shown as "2.5km".
            tv_club_distance.setText(data.getPositionNum() / 1000.0 + "km");
        } else {
            tv_club_distance.setVisibility(View.GONE);
        }
        holder.getView(R.id.linear_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id is sent as a string under "clubId", the key the detail screen is opened
                // with.
                bundle.putString("clubId", String.valueOf(data.getId()));
                IntentUtil.gotoActivity(mContext, ClubDetailActivity.class, bundle, false);
            }
        });
    }

    public void isFrom(boolean isFromMe) {
        this.isFromME=isFromMe;
    }
}
