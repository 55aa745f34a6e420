package com.calderia.spupool.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.mine.bean.ExchangeSpgBean;

import java.util.List;

/**
 * 兑换记录的行: 币种、数量、价格、时间.
 */
public class ExchangeHttAdapter extends BaseAdapter {

    private Context context;
    private List<ExchangeSpgBean.RecordPurchaseBean> list;
    private LayoutInflater inflater;

    public ExchangeHttAdapter(Context context, List<ExchangeSpgBean.RecordPurchaseBean> list) {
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
        ExchangeSpgBean.RecordPurchaseBean bean = list.get(i);
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(bean.getCoin());
        ((TextView) convertView.findViewById(R.id.count_tv)).setText(bean.getValue());
        ((TextView) convertView.findViewById(R.id.state_tv)).setText(bean.getPrice());
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(bean.getTime());
        return convertView;
    }
}
