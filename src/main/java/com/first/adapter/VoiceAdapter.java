/*
 * Binds audio items of the same SchoolVCNListVo list type into rows showing a cover, title, upload
 * time and description. It sets no click listener, so the rows only display data.
 */
package com.first.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.first.bean.SchoolVCNListVo;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.VeDate;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class VoiceAdapter extends SimpleAdapter<SchoolVCNListVo.DataBean.ListBean> {

    public VoiceAdapter(Context context, ArrayList<SchoolVCNListVo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final SchoolVCNListVo.DataBean.ListBean data, int position) {

        // Only position 0 shows the top spacer; the rest hide it so that recycled views are reset.
        View view_top = holder.getView(R.id.view_top);
        if (position == 0) {
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }

        ImageView img_voice_cover = (ImageView) holder.getView(R.id.img_voice_cover);
        TextView tv_voice_title = (TextView) holder.getView(R.id.tv_voice_title);
        TextView tv_voice_context = (TextView) holder.getView(R.id.tv_voice_context);
        TextView tv_voice_create_time = (TextView) holder.getView(R.id.tv_voice_create_time);

        // An empty title is cleared explicitly so a recycled row does not keep old text.
        if (!Util.isEmpty(data.getTitle())) {
            tv_voice_title.setText(data.getTitle());
        } else {
            tv_voice_title.setText("");
        }

        // A missing create time leaves just the label.
        if (!Util.isEmpty(data.getCreateTime())){
            tv_voice_create_time.setText("上传时间：" + VeDate.strTostr(data.getCreateTime()));
        }else {
            tv_voice_create_time.setText("上传时间：");
        }

        // The description fills the context text, cleared when empty.
        if (!Util.isEmpty(data.getDescribe())) {
            tv_voice_context.setText(data.getDescribe());
        } else {
            tv_voice_context.setText("");
        }

        // mContext comes from the base SimpleAdapter, since this class keeps no context of its
        // own.
        Glide.with(mContext).load(data.getCoverImg()).apply(ImageUtil.options).into(img_voice_cover);
    }
}
