/*
 * Lists club messages and lets the user accept a request from one. Rows of type 1 hide the button.
 * Other rows show "同意", "已同意" or "已拒绝" for status 0, status 1 or any other value. Tapping a button
 * that reads "同意" posts the current user id, the sender id, the club id and status "1". A reply
 * with status 200 broadcasts the "agreeclubSuccess" action, and the reply message appears as a
 * toast. Nothing here changes the list data, so the label changes only when the row is bound
 * again.
 */
package com.first.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.first.bean.ClubMessageListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

public class ClubMessageAdapter extends SimpleAdapter<ClubMessageListVo.DataBean.ListBean> {

    private Context context;

    public ClubMessageAdapter(Context context, ArrayList<ClubMessageListVo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final ClubMessageListVo.DataBean.ListBean data, int position) {
        final View view_top = holder.getView(R.id.view_top);
        if (position == 0) {
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }
        final TextView tv_message_agree = (TextView) holder.getView(R.id.tv_message_agree);
        SimpleDraweeView img_head = (SimpleDraweeView) holder.getView(R.id.img_head);
        TextView tv_mess_content = (TextView) holder.getView(R.id.tv_mess_content);


        if (!Util.isEmpty(data.getSendUserHeadImg())) {
            img_head.setImageURI(Uri.parse(data.getSendUserHeadImg()));
        } else {
            img_head.setImageURI(Uri.parse("https://assets.example/chat/1.jpg"));
        }
        if(data.getType()==1){
            // INVISIBLE, unlike GONE, keeps the button's space, so rows of both kinds keep the
            // same layout.
            tv_message_agree.setVisibility(View.INVISIBLE);
        }else {
            tv_message_agree.setVisibility(View.VISIBLE);

            // Only status 0 sets the "同意" label that the click handler checks for, so only those
            // rows can send a request. Status 1 and every other value share the grey text and
            // background.
            if(data.getStatus()==0){
                tv_message_agree.setText("同意");
                tv_message_agree.setTextColor(context.getResources().getColor(com.xys.libzxing.R.color.white));
                tv_message_agree.setBackgroundResource(R.drawable.btn_6b55f5_shape_5);
            }else if(data.getStatus()==1){
                tv_message_agree.setText("已同意");
                tv_message_agree.setTextColor(context.getResources().getColor(R.color.color_b3b3b3));
                tv_message_agree.setBackgroundResource(R.drawable.shape_round_e9e9e9);
            }else {
                tv_message_agree.setText("已拒绝");
                tv_message_agree.setTextColor(context.getResources().getColor(R.color.color_b3b3b3));
                tv_message_agree.setBackgroundResource(R.drawable.shape_round_e9e9e9);
            }
        }
        if (!Util.isEmpty(data.getShowMsg())) {
            tv_mess_content.setText(data.getShowMsg());
        } else {
            tv_mess_content.setText("");
        }
        tv_message_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the displayed label, not the status field, so it depends on the
                // text chosen during binding.
                if(tv_message_agree.getText().toString().equals("同意")){
                    getRequestData(data.getClubId(), data.getSendUserId());
                }
            }
        });
    }

    /**
     * Sends one POST through AsyncRequest with request code 1000. add2 supplies the form fields
     * and onSucceed2 handles the reply body, while the start, failure and finish callbacks do
     * nothing.
     */
    private void getRequestData(final String clubId, final String sendUserId) {
        new AsyncRequest(mContext, 1000, Path.CLUB_REUESTMESSAGE) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean m) {

                // Empty bodies are skipped, and so are bodies that start with an HTML wrapper once
                // line breaks are removed. Only the remaining text reaches Gson.
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        PubGson pubGson = gson.fromJson(result, PubGson.class);
                        // The broadcast lets receivers elsewhere react to the acceptance. The
                        // toast shows the server message whatever the status is.
                        if(pubGson.getStatus()==200){
                            Intent intent=new Intent();
                            intent.setAction("agreeclubSuccess");
                            mContext.sendBroadcast(intent);
                        }
                        ToolToast.showToast(mContext, pubGson.getMsg());
                    } catch (Exception e) {
                        // A parse failure is only printed, so the user sees no toast in that case.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("sendUserId", sendUserId);
                request.add("clubId", clubId);
                // Status is always sent as "1"; this adapter has no path that sends any other
                // value.
                request.add("status", "1");
            }
        }.executePostHeadRequest();
    }
}
