/*
 * Shows a list of plain strings in the item_type layout with its tick image hidden, one name per
 * row, for pickers that need no selection mark.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;

import java.util.List;

/**
 * Rows of a plain list of names (the coin-type picker).
 */
public class TypeAdapter extends BaseAdapter {

    private List<String> list;
    private LayoutInflater inflater;

    public TypeAdapter(Context context, List<String> list, int type) {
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
            // The tick image is hidden only when a row is first inflated; recycled rows come from
            // this same adapter, so they already have it hidden.
            convertView = inflater.inflate(R.layout.item_type, parent, false);
            convertView.findViewById(R.id.select_iv).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(list.get(i));
        return convertView;
    }
}
