/*
 * Feeds a ListView with one row per wallet coin entry, filling each row's name, count and
 * total-price text views straight from the bean's strings. The list passed in is used directly, so
 * callers change it and then call notifyDataSetChanged to refresh the rows.
 */
package com.calderia.spupool.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.wallet.bean.AssertInfoBean;

import java.util.List;

/**
 * 钱包的币种列表: 币种、数量、价值
 */
public class WalletAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AssertInfoBean.ListBean> list;

    public WalletAdapter(Context context, List<AssertInfoBean.ListBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the list size on each call; the list must not be null.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the three text views are looked up again every
        // time because no holder is cached.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet, parent, false);
        }
        AssertInfoBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.coin_name_tv)).setText(bean.getCoin());
        ((TextView) convertView.findViewById(R.id.count_tv)).setText(bean.getNum());
        ((TextView) convertView.findViewById(R.id.total_price_tv)).setText(bean.getTotalPrice());
        return convertView;
    }
}
