/*
 * Backs a tag list with its own ArrayList. onlyAddAll replaces the contents and notifies
 * observers. getView inflates tag_item for each call and puts String.valueOf of the item into
 * tv_tag, so a null item is shown as "null".
 */
package com.ralvelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局(FlowTagLayout)的标签适配器, 每个标签显示一项的文字.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same id can name a different item after onlyAddAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tag_item, parent, false);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_tag.setText(String.valueOf(getItem(position)));
        return view;
    }

    /**
     * 用新数据替换全部标签
     */
    public void onlyAddAll(List<T> datas) {
        // The list is cleared before addAll, so a null argument throws a NullPointerException and
        // leaves the adapter empty.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
