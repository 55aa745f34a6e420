/*
 * Lists the choices of the type picker with a tick on the one whose code equals selectedValue.
 * Selection is kept by code, not by position, so the value passed to the constructor and later
 * chooseIndex calls both mark rows by matching RealNameListBean values.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.mine.bean.RealNameListBean;

import java.util.List;

/**
 * Rows of the type picker (sex or certificate type); the row whose code is selected is ticked.
 */
public class RealNameAdapter extends BaseAdapter {

    private List<RealNameListBean> list;
    private LayoutInflater inflater;
    private int type; // 1.性别 2.证件类型
    /**
     * Code of the ticked choice; null, or a code that no choice has, leaves every row unticked.
     */
    private String selectedValue;

    public RealNameAdapter(Context context, List<RealNameListBean> list, int type, String selectedValue) {
        this.list = list;
        this.type = type;
        this.selectedValue = selectedValue;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Records the choice at index by its code; nothing is redrawn here, so the caller must call
     * notifyDataSetChanged for the tick to move. An index outside the list throws.
     */
    public void chooseIndex(int index) {
        selectedValue = list.get(index).getValue();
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
            convertView = inflater.inflate(R.layout.item_type, parent, false);
        }
        RealNameListBean bean = list.get(i);
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(bean.getName());
        ImageView selectIv = convertView.findViewById(R.id.select_iv);
        // equals is called on the row's code, so a null selectedValue simply ticks nothing, but
        // every choice needs a non-null value.
        selectIv.setImageResource(bean.getValue().equals(selectedValue) ? R.drawable.select : R.drawable.unselect);
        return convertView;
    }
}
