/*
 * Binds team member rows with nickname and activity. Every avatar is loaded by Glide from one
 * fixed default image URL, whatever the member, using the shared ImageUtil options.
 */
package com.first.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.first.bean.TeamMemberListVo;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class MyTeamAdapter extends SimpleAdapter<TeamMemberListVo.DataBean.UserListBean> {

    public MyTeamAdapter(Context context, ArrayList<TeamMemberListVo.DataBean.UserListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TeamMemberListVo.DataBean.UserListBean data, int position) {
        SimpleDraweeView img_member_head = (SimpleDraweeView) holder.getView(R.id.img_member_head);
        TextView tv_club_member_name = (TextView) holder.getView(R.id.tv_club_member_name);
        TextView tv_club_member_hot = (TextView) holder.getView(R.id.tv_club_member_hot);

        // An empty nickname clears the text, so a reused row shows no earlier name.
        if (!Util.isEmpty(data.getNickname())) {
            tv_club_member_name.setText(data.getNickname());
        } else {
            tv_club_member_name.setText("");
        }
        // The same fixed address is loaded on every bind, so every row shows the same image and no
        // member field is read for it.
        Glide.with(mContext).load("https://assets.example/chat/1.jpg").apply(ImageUtil.options).into(img_member_head);
        // The activity value is appended after the "活跃度：" label without the emptiness check the
        // nickname gets.
        tv_club_member_hot.setText("活跃度："+data.getLiveness());
    }
}
