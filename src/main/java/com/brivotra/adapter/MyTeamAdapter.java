/*
 * Lists the user's team members. Each MyTeamList entry fills one row with its nickname, its phone
 * and a real-name status label.
 */
package com.brivotra.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brivotra.bean.MyTeamList;
import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

//我的团队成员的Adapter
public class MyTeamAdapter extends SimpleAdapter<MyTeamList.DataBean.ListBean> {

    public MyTeamAdapter(Context context, ArrayList<MyTeamList.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MyTeamList.DataBean.ListBean data, int position) {
        TextView tv_team_name = holder.getView(R.id.tv_team_name);
        TextView tv_team_phone = holder.getView(R.id.tv_team_phone);
        TextView tv_team_pass = holder.getView(R.id.tv_team_pass);
        tv_team_name.setText(data.getNickName());
        tv_team_phone.setText(data.getPhone());
        // Only isPass equal to 1 shows "已实名"; 0, 2 or any other value falls to "未实名", so an
        // unfamiliar server code reads as unverified.
        tv_team_pass.setText(data.getIsPass() == 1 ? "已实名" : "未实名");
    }
}
