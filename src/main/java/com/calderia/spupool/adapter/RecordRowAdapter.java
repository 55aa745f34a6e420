/*
 * Base for ListView adapters that share the item_record row with four text views. getView recycles
 * or inflates the row and asks the subclass's texts for the row's bean. It then writes the four
 * results by position into name_tv, count_tv, state_tv and time_tv. The context is protected so
 * subclasses can load localized strings.
 */
package com.calderia.spupool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;

import java.util.List;

/**
 * 记录列表的一行 (item_record): 名称、数量、说明、时间; 子类给出每行的四个文字.
 */
public abstract class RecordRowAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> list;
    private LayoutInflater inflater;

    protected RecordRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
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
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_record, parent, false);
        }
        // texts must return at least four entries; fewer throws ArrayIndexOutOfBoundsException,
        // and any extra entries are ignored.
        String[] texts = texts(list.get(i));
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(texts[0]);
        ((TextView) convertView.findViewById(R.id.count_tv)).setText(texts[1]);
        ((TextView) convertView.findViewById(R.id.state_tv)).setText(texts[2]);
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(texts[3]);
        return convertView;
    }

    /** 名称、数量、说明、时间 */
    protected abstract String[] texts(T bean);
}
