/*
 * Feeds an AdapterView such as a ListView with service recharge records, one
 * item_service_recharge_record row per ServiceRechargeBean.ListBean. When getView is given a
 * recycled row, it takes that row's ViewHolder from the view tag. Otherwise it inflates a new row,
 * binds a new holder through ButterKnife and stores the holder as the tag. It then copies the
 * record's fields into the row's text views.
 */
package com.calderia.spupool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.ServiceRechargeBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceRechargeAdapter extends BaseAdapter {

    private Context context = null;
    private List<ServiceRechargeBean.ListBean> list = new ArrayList<>();
    private LayoutInflater inflater;


    public ServiceRechargeAdapter(Context context, List<ServiceRechargeBean.ListBean> list) {
        this.context = context;
        // The caller's list is kept as is, so later changes to it show up after
        // notifyDataSetChanged.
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
        // Item ids are just positions, so they change when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        if (view != null) {
            // Every row this adapter creates gets its holder set as the tag in the else branch, so
            // a recycled row's tag is a ViewHolder.
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_service_recharge_record, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        ServiceRechargeBean.ListBean bean = list.get(i);

        if (bean != null) {

            holder.userIdTv.setText(String.valueOf(bean.getUserId()));
            holder.deviceImeiTv.setText(bean.getDeviceImei());
            holder.rechargeDaysTv.setText(bean.getDays());
            holder.debitBalanceTv.setText(bean.getAmount());
            holder.rechargeTimeTv.setText(bean.getTime());
            holder.serviceMaturityTv.setText(bean.getServiceTime());

            // A comment of exactly "service_recharge" shows a fixed label from resources; any
            // other comment shows the record's rechargeMealId instead.
            if (bean.getComment().equals("service_recharge")) {
                holder.dealTypeTv.setText(context.getString(R.string.signal_recharge));
            } else {
                holder.dealTypeTv.setText(bean.getRechargeMealId());
            }
        }

        return view;
    }


    static class ViewHolder {
        @BindView(R.id.user_id_tv)
        TextView userIdTv;
        @BindView(R.id.device_imei_tv)
        TextView deviceImeiTv;
        @BindView(R.id.recharge_days_tv)
        TextView rechargeDaysTv;
        @BindView(R.id.deal_type_tv)
        TextView dealTypeTv;
        @BindView(R.id.debit_balance_tv)
        TextView debitBalanceTv;
        @BindView(R.id.recharge_time_tv)
        TextView rechargeTimeTv;
        @BindView(R.id.service_maturity_tv)
        TextView serviceMaturityTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
