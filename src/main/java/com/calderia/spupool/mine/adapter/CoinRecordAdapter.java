/*
 * Feeds a ListView with one row per transfer record, filling the item_coin_record layout with the
 * counterparty's phone and name, the amount, a pay or income label and the time. The list is held
 * by reference, so the count follows whatever the caller puts in it, and the caller must notify
 * the adapter after changing it.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.wallet.bean.AllRecordBean;

import java.util.List;

/**
 * 一个币种的转账记录: 对方、数量、支出/收入、时间
 */
public class CoinRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<AllRecordBean.RecordTransferBean> list;

    public CoinRecordAdapter(Context context, List<AllRecordBean.RecordTransferBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; every text view is set again below, so no value
        // from an earlier row survives.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coin_record, parent, false);
        }
        AllRecordBean.RecordTransferBean bean = list.get(position);
        // Type 1 gives the pay label and type 2 the income label; any other type leaves the state
        // text empty, which also overwrites the label a recycled row carried.
        String state = "";
        if (bean.getType() == 1) {
            state = context.getString(R.string.pay);
        } else if (bean.getType() == 2) {
            state = context.getString(R.string.income);
        }
        ((TextView) convertView.findViewById(R.id.uid_tv)).setText(bean.getPhone());
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.count_tv)).setText(bean.getValue());
        ((TextView) convertView.findViewById(R.id.state_tv)).setText(state);
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(bean.getTime());
        return convertView;
    }
}
