/*
 * Lists service renewal packages in item_service_renewal rows. Each row shows the package's days,
 * its amount followed by " SPG", and a check icon chosen from the bean's isSelect flag. Selection
 * therefore lives in the beans; the caller changes it there and then refreshes the adapter.
 */
package com.calderia.spupool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.ServiceRenewalBean;

import java.util.List;

/**
 * 服务续费套餐列表: days, price in SPG and whether the package is chosen.
 */
public class ServiceRenewalAdapter extends BaseAdapter {
    private List<ServiceRenewalBean> list;
    private LayoutInflater inflater;

    public ServiceRenewalAdapter(Context context, List<ServiceRenewalBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_service_renewal, viewGroup, false);
        }
        ServiceRenewalBean bean = list.get(i);
        ((TextView) view.findViewById(R.id.days_tv)).setText(bean.getDays());
        ((TextView) view.findViewById(R.id.amount_tv)).setText(bean.getAmount() + " SPG");
        ((ImageView) view.findViewById(R.id.is_select_iv)).setBackgroundResource(bean.isSelect() ? R.drawable.icon_checked_pre : R.drawable.icon_checked);
        return view;
    }
}
