/*
 * Binds each nearby person's nickname, avatar and activity score into a list row. When
 * MyTeamFragment's static teamId is non-empty, it also shows an add button for people not yet in a
 * team. Tapping that button shows a loading dialog and posts an invitation carrying the team id,
 * the person's user id and the captain id. The response is parsed as PubGson, its data text is
 * toasted, and a 200 status sends a "nearTeam" broadcast. Both the success and failure callbacks
 * dismiss the dialog, so each show is paired with one dismiss.
 */
package com.first.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.first.bean.NearPeopleListVo;
import com.first.ui.fragment.MyTeamFragment;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

public class NearPeopleAdapter extends SimpleAdapter<NearPeopleListVo.DataBean.ListBean> {

    /**
     * Kept apart from the base adapter's mContext; used for the toast and the broadcast inside the
     * response callback.
     */
    private Context context;
    /**
     * One dialog per adapter, created in the constructor and shared by every row's add button.
     */
    private LoadingDialog loadingDialog;

    public NearPeopleAdapter(Context context, ArrayList<NearPeopleListVo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final NearPeopleListVo.DataBean.ListBean data, int position) {

        TextView tv_add = (TextView) holder.getView(R.id.tv_add);
        SimpleDraweeView img_member_head = (SimpleDraweeView) holder.getView(R.id.img_member_head);
        TextView tv_club_member_name = (TextView) holder.getView(R.id.tv_club_member_name);
        TextView tv_club_member_hot = (TextView) holder.getView(R.id.tv_club_member_hot);

        // An empty nickname clears the text explicitly, so a recycled row does not keep the
        // previous person's name.
        if (!Util.isEmpty(data.getNickname())) {
            tv_club_member_name.setText(data.getNickname());
        } else {
            tv_club_member_name.setText("");
        }

        // Without an avatar URL the row loads a fixed fallback image URL rather than keeping the
        // old image.
        if (!Util.isEmpty(data.getHeadImageUrl())) {
            img_member_head.setImageURI(Uri.parse(data.getHeadImageUrl()));
        } else {
            img_member_head.setImageURI(Uri.parse("https://images.example/chat/1.jpg"));
        }
        // The score is appended after the label, e.g. a liveness of 35 shows the label followed by
        // 35.
        tv_club_member_hot.setText("活跃度：" + data.getLiveness());

        // The button shows only when teamId is non-empty and isExistTeam is 0; any other value,
        // such as 1, hides it.
        if (!Util.isEmpty(MyTeamFragment.teamId)) {//Teamid不为空
            if (data.getIsExistTeam() == 0) {//是否在球队 0 不在
                tv_add.setVisibility(View.VISIBLE);
            } else {//1 在
                tv_add.setVisibility(View.GONE);
            }
        } else {
            tv_add.setVisibility(View.GONE);
        }

        // The listener captures this row's data, so each rebind replaces it with one for the
        // current item.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                getData(data);
            }
        });

    }

    /**
     * 发出加入球队邀请
     */
    private void getData(NearPeopleListVo.DataBean.ListBean data) {

        // Request code 1000 is passed as the what value; the anonymous subclass supplies the
        // parameters and handles the reply.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, 1000, Path.TEAM_INVITATION) {

            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean mApiResponse) {
                // Line breaks are stripped before the prefix check, so an HTML body split across
                // lines is still recognised and kept away from Gson.
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        PubGson createTeam = gson.fromJson(result, PubGson.class);

                        // The toast is shown for any parsed reply, whatever its status.
                        ToolToast.showToast(context, createTeam.getData());

                        if (createTeam.getStatus() == 200) {
                            Intent intent = new Intent();
                            intent.setAction("nearTeam");
                            context.sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged; the dismiss below still runs because it
                        // sits outside the try.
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
                // teamId and captainId are read from the static fields when the request is built,
                // not when the row was bound.
                request.add("teamId", MyTeamFragment.teamId);
                request.add("userId", data.getUserId());
                request.add("captainId", MyTeamFragment.captainId);
            }
        };
        asyncRequest.executePostRequest();

    }

}
