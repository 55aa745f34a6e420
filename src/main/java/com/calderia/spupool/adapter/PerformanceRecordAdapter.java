package com.calderia.spupool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.PerformanceBean;

import java.util.List;

/**
 * 业绩记录的行: 手机号、业绩、时间.
 */
public class PerformanceRecordAdapter extends BaseAdapter {

    private Context context;
    private List<PerformanceBean.DataBean> list;
    private LayoutInflater inflater;

    public PerformanceRecordAdapter(Context context, List<PerformanceBean.DataBean> list) {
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
        PerformanceBean.DataBean bean = list.get(i);
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(bean.getPhone());
        ((TextView) convertView.findViewById(R.id.count_tv)).setText(bean.getAmount());
        ((TextView) convertView.findViewById(R.id.state_tv)).setText(context.getString(R.string.performance_record));
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(bean.getTime());
        return convertView;
    }
}
