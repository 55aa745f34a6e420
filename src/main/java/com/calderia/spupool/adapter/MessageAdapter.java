/*
 * Shows announcements in item_message rows. Each row holds a title from getNaem and a time
 * formatted by Util.getFormatTime2 with pattern3.
 */
package com.calderia.spupool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.NoticeBean;
import com.calderia.spupool.utils.Util;

import java.util.List;

/**
 * 公告列表: 标题和发布时间
 */
public class MessageAdapter extends BaseAdapter {
    private List<NoticeBean> list;
    private LayoutInflater inflater;

    public MessageAdapter(Context context, List<NoticeBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a row only when there is none to recycle; a recycled row is refilled below, so
        // both texts are overwritten and no old value survives.
        if (view == null) {
            view = inflater.inflate(R.layout.item_message, viewGroup, false);
        }
        NoticeBean noticeBean = list.get(i);
        ((TextView) view.findViewById(R.id.title_tv)).setText(noticeBean.getNaem());
        ((TextView) view.findViewById(R.id.time_tv)).setText(Util.getFormatTime2(Util.pattern3, noticeBean.getTime()));
        return view;
    }
}
