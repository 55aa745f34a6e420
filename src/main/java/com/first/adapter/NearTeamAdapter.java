/*
 * Fills list rows for nearby teams with an icon, the name with its member count, and the address.
 * A join button is offered only to users whose MyTeamFragment.teamId is empty. Tapping join shows
 * a loading dialog and posts the row's team id and captain id, together with the user id stored in
 * SharedPreferenceUtil. A parsed reply has its data text toasted, and a 200 status sends a
 * "nearTeam" broadcast and redraws the list. Both the success and failure callbacks dismiss the
 * dialog.
 */
package com.first.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.first.bean.NearTeamListVo;
import com.first.ui.fragment.MyTeamFragment;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

public class NearTeamAdapter extends SimpleAdapter<NearTeamListVo.DataBean.UserListBean> {

    /**
     * Used for the toast and the broadcast in the response callback.
     */
    private Context context;
    /**
     * One dialog shared by every row, shown on tap and dismissed in the request callbacks.
     */
    private LoadingDialog loadingDialog;

    public NearTeamAdapter(Context context, ArrayList<NearTeamListVo.DataBean.UserListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final NearTeamListVo.DataBean.UserListBean data, int position) {

        // Only the first row shows the top spacer; every other position hides it, so recycled
        // views are reset.
        View view_top = holder.getView(R.id.view_top);
        if (position == 0){
            view_top.setVisibility(View.VISIBLE);
        }else {
            view_top.setVisibility(View.GONE);
        }

        ImageView img_team_conve = (ImageView) holder.getView(R.id.img_team_conve);
        TextView tv_near_team_name = (TextView) holder.getView(R.id.tv_near_team_name);
        TextView tv_near_team_address = (TextView) holder.getView(R.id.tv_near_team_address);
        TextView tv_near_team_join = (TextView) holder.getView(R.id.tv_near_team_join);

        // An empty icon falls back to a fixed image URL; ImageUtil.options supplies Glide's
        // request options.
        Glide.with(mContext).load(Util.isEmpty(data.getIcon())?"https://images.example/chat/1.jpg":data.getIcon()).apply(ImageUtil.options).into(img_team_conve);
        // Name and member count combine, e.g. a team named Lions with 12 members shows Lions(12).
        tv_near_team_name.setText(data.getName()+"("+data.getMemberNum()+")");
        // An empty address clears the text so a recycled row drops the previous team's address.
        if (!Util.isEmpty(data.getAddress())){
            tv_near_team_address.setText(data.getAddress());
        }else {
            tv_near_team_address.setText("");
        }
        // Join visibility depends only on whether the current user holds a team id, not on this
        // row, so a user with any team sees no join button on any row.
        if (!Util.isEmpty(MyTeamFragment.teamId)){//有球队
            tv_near_team_join.setVisibility(View.GONE);
        }else{
            tv_near_team_join.setVisibility(View.VISIBLE);
        }

        tv_near_team_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                // Team id and captain id come from the tapped row's data, captured when the row
                // was bound.
                getData(data.getId(),data.getCaptainId());
            }
        });
    }


    /**
     * 申请加入球队
     */
    private void getData(String TeamId,String captainId) {

        AsyncRequest asyncRequest = new AsyncRequest(mContext, 1000, Path.TEAM_INVITATION) {

            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean mApiResponse) {
                // Newlines are removed first so a multi-line HTML page is detected by its prefix
                // and not handed to Gson.
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        PubGson createTeam = gson.fromJson(result, PubGson.class);

                        ToolToast.showToast(context, createTeam.getData());

                        if (createTeam.getStatus() == 200) {
                            Intent intent = new Intent();
                            intent.setAction("nearTeam");
                            context.sendBroadcast(intent);

                            // Every row rebinds and re-reads MyTeamFragment.teamId for its join
                            // button.
                            notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        // Failures are only logged; dismissal stays outside the try so the dialog
                        // still closes.
                        e.printStackTrace();
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed2(int what, String result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                request.add("teamId", TeamId);
                // The applicant is the stored current user, read when the request is built.
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("captainId", captainId);

            }
        };
        asyncRequest.executePostRequest();

    }
}
