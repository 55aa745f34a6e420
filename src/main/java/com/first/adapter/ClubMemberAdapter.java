/*
 * Binds club member rows with name, avatar and activity. An empty avatar address is replaced by a
 * fixed default image URL, and an empty name is shown as blank text.
 */
package com.first.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.first.bean.ClubMemberListVo;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class ClubMemberAdapter extends SimpleAdapter<ClubMemberListVo.DataBean.ListBean> {

    private Context context;

    public ClubMemberAdapter(Context context, ArrayList<ClubMemberListVo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ClubMemberListVo.DataBean.ListBean data, int position) {
        TextView tv_club_member_name = (TextView) holder.getView(R.id.tv_club_member_name);
        TextView tv_club_member_hot = (TextView) holder.getView(R.id.tv_club_member_hot);
        SimpleDraweeView img_member_head = (SimpleDraweeView) holder.getView(R.id.img_member_head);

        // Clearing the text when the name is empty keeps a reused row from showing the previous
        // member's name.
        if (!Util.isEmpty(data.getUserName())) {
            tv_club_member_name.setText(data.getUserName());
        } else {
            tv_club_member_name.setText("");
        }
        // SimpleDraweeView loads from the parsed Uri. Falling back to the default image, rather
        // than skipping the call, stops a reused row from keeping an earlier avatar.
        if (!Util.isEmpty(data.getUserHeadImage())) {
            img_member_head.setImageURI(Uri.parse(data.getUserHeadImage()));
        } else {
            img_member_head.setImageURI(Uri.parse("https://assets.example/chat/1.jpg"));
        }
        tv_club_member_hot.setText("活跃度："+data.getLiveness());
    }
}
