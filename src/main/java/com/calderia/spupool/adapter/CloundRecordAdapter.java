/*
 * Shows lock record log entries as rows. Each row holds an id, coin, change amount, time, a
 * transaction type label, the entry's note and a fixed cloud mining machine label. getView reuses
 * row views through a ViewHolder kept in the view tag and fills every field from the LogsBean at
 * that position.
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
import com.calderia.spupool.bean.LockRecordBean;

import java.util.ArrayList;
import java.util.List;

public class CloundRecordAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Replaced by the constructor's list; the adapter reads the caller's list directly, so
     * getCount follows that list's size.
     */
    private List<LockRecordBean.LogsBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public CloundRecordAdapter(Context context, List<LockRecordBean.LogsBean> list) {
        this.context = context;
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
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_clound_record, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // A null entry skips every setText call, so a recycled view keeps the previous row's text.
        LockRecordBean.LogsBean logsBean = list.get(i);
        if (logsBean != null) {
            // The id shown here comes from getId, while LockRecordAdapter shows getUserId in the
            // same view.
            holder.userIdTv.setText(logsBean.getId());
            holder.coinTypeTv.setText(logsBean.getCoin());
            holder.countTv.setText(logsBean.getChange());
            holder.timeTv.setText(logsBean.getTime());
            // The type code is matched as a string against ten known values, each mapped to its
            // own label, and any other code gives an empty label. For example, type "20" shows the
            // failed_refund string. getType must not return null, because equals is called on it.
            String type = "";
            if (logsBean.getType().equals("4")) {
                type = context.getString(R.string.lock2);
            } else if (logsBean.getType().equals("5")) {
                type = context.getString(R.string.freed2);
            }else if (logsBean.getType().equals("6")) {
                type = context.getString(R.string.lock_renewal2);
            }else if (logsBean.getType().equals("15")) {
                type = context.getString(R.string.lock_15);
            }else if (logsBean.getType().equals("16")) {
                type = context.getString(R.string.lock_16);
            }else if (logsBean.getType().equals("17")) {
                type = context.getString(R.string.lock_17);
            }else if (logsBean.getType().equals("12")) {
                type = context.getString(R.string.lock_12);
            }else if (logsBean.getType().equals("7")) {
                type = context.getString(R.string.lock_7);
            } else if (logsBean.getType().equals("8")) {
                type = context.getString(R.string.lock_8);
            }else if (logsBean.getType().equals("20")) {
                type = context.getString(R.string.failed_refund);
            }
            holder.dealTypeTv.setText(type);
            holder.remarkTv.setText(logsBean.getNote());
            // The machine column always shows the same string, whatever the entry holds.
            holder.miningMachineTv.setText(context.getString(R.string.cloud_mining_machine));
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.user_id_tv)
        TextView userIdTv;
        @BindView(R.id.mining_machine_tv)
        TextView miningMachineTv;
        @BindView(R.id.coin_type_tv)
        TextView coinTypeTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.deal_type_tv)
        TextView dealTypeTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
