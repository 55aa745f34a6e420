/*
 * Fills a guide list row from one SchoolVCNListVo list bean with three things: the title text, the
 * creation time behind an "upload time" label, and a cover image loaded through Glide with the
 * shared ImageUtil options.
 */
package com.ralvelio.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.first.bean.SchoolVCNListVo;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import com.calderia.spupool.R;

import java.util.ArrayList;

public class NewBieGuideAdapter extends SimpleAdapter<SchoolVCNListVo.DataBean.ListBean> {

    public NewBieGuideAdapter(Context context, ArrayList<SchoolVCNListVo.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SchoolVCNListVo.DataBean.ListBean data, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(com.calderia.spupool.R.id.tv_time);
        ImageView img_cover = holder.getView(com.calderia.spupool.R.id.img_cover);
        // An empty title is written as "" rather than skipped, so a reused row never keeps the
        // previous item's title.
        if (!Util.isEmpty(data.getTitle())) {
            tv_title.setText(data.getTitle());
        } else {
            tv_title.setText("");
        }
        // The label stays even when the time is empty; for example, a missing time shows just
        // "上传时间：".
        if (!Util.isEmpty(data.getCreateTime())) {
            tv_time.setText("上传时间：" + data.getCreateTime());
        } else {
            tv_time.setText("上传时间：");
        }
        // Glide ties the load to the adapter's context and replaces whatever image the reused
        // ImageView last held.
        Glide.with(mContext)
                .load(data.getCoverImg())
                .apply(ImageUtil.options)
                .into(img_cover);
    }
}
