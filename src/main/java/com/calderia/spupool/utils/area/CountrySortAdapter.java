/*
 * Feeds CountrySortModel rows to a ListView, showing name, number, an optional Glide-loaded avatar
 * and a letter header on the first row of each letter group. The list is held by reference, and
 * updateListView swaps it and redraws. The header logic and getPositionForSection assume the list
 * is already sorted by sortLetters so rows with one letter are adjacent.
 */
package com.calderia.spupool.utils.area;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderia.spupool.R;

import java.util.List;

/**
 * 按首字母分组的国家/联系人列表: 每组第一行显示字母; 有 url 时显示头像
 */
public class CountrySortAdapter extends BaseAdapter {

    private Context context;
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

    /** 首字母为 section 的第一行, 没有时为 -1 */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letter = list.get(i).sortLetters;
            // section is a character code, so 'B' (66) matches rows whose sortLetters starts with
            // b or B; a non-null sortLetters must be non-empty or charAt(0) throws.
            if (letter != null && letter.toUpperCase().charAt(0) == section) {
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
        TextView catalog = (TextView) convertView.findViewById(R.id.country_catalog);
        // A header shows when the letter differs from the previous row's, compared null-safely:
        // for letters A, A, B only rows 0 and 2 get one.
        boolean first = position == 0 || !TextUtils.equals(model.sortLetters, list.get(position - 1).sortLetters);
        catalog.setVisibility(first ? View.VISIBLE : View.GONE);
        catalog.setText(model.sortLetters);
        ((TextView) convertView.findViewById(R.id.country_name)).setText(model.countryName);
        ((TextView) convertView.findViewById(R.id.country_number)).setText(model.countryNumber);
        ImageView head = (ImageView) convertView.findViewById(R.id.head_iv);
        // Visibility is set on both branches because convertView may be a recycled row still
        // showing an earlier model's state.
        if (TextUtils.isEmpty(model.url)) {
            head.setVisibility(View.GONE);
        } else {
            head.setVisibility(View.VISIBLE);
            Glide.with(context).load(model.url).into(head);
        }
        return convertView;
    }
}
