package com.calderia.spupool.utils.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;

import java.util.List;

/**
 * 国家列表, 每组第一行显示首字母
 */
public class CountrySortAdapter extends BaseAdapter {

    private final Context context;
    private List<CountrySortModel> list;

    public CountrySortAdapter(Context context, List<CountrySortModel> list) {
        this.context = context;
        this.list = list;
    }

    public void updateListView(List<CountrySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 首字母为 section 的第一行, 没有时 -1 */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).sortLetters;
            if (letters != null && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_country_sort, parent, false);
        }
        CountrySortModel model = list.get(position);
        TextView letter = convertView.findViewById(R.id.country_catalog);
        boolean first = position == getPositionForSection(model.sortLetters.charAt(0));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(model.sortLetters);
        ((TextView) convertView.findViewById(R.id.country_name)).setText(model.countryName);
        ((TextView) convertView.findViewById(R.id.country_number)).setText("+" + model.countryNumber);
        return convertView;
    }
}
