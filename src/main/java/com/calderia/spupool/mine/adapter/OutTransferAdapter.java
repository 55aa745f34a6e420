/*
 * Fills the item_transfer_record layout with one row per external transfer: destination address,
 * coin, amount, fee, a review status and the time. setType decides whether the layout's name rows
 * are hidden, and only rows drawn after the call see the new value, so set it before the list is
 * shown. The list is held by reference, and the adapter must be notified after the caller changes
 * it.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.OutTransferBean;

import java.util.List;

/**
 * Rows of external transfers (to an address), in the transfer-record row: the address in the
 * UID row, the fee in the service-charge row, no name row.
 */
public class OutTransferAdapter extends BaseAdapter {

    private Context context;
    private List<OutTransferBean.ListBean> list;
    private LayoutInflater inflater;
    /**
     * Set through setType; 1 is the external list.
     */
    private int type;

    public OutTransferAdapter(Context context, List<OutTransferBean.ListBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the value; nothing is redrawn until the list next asks for rows.
     */
    public void setType(int type) {
        this.type = type;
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
        // Rows are reused by the ListView, so every text below is set again for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_transfer_record, parent, false);
        }
        OutTransferBean.ListBean bean = list.get(i);
        // With type 1 the name row and its divider line are both hidden, as an external transfer
        // has no counterpart name to show.
        if (type == 1) {
            convertView.findViewById(R.id.name_rl).setVisibility(View.GONE);
            convertView.findViewById(R.id.name_line).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.uid_tv)).setText(bean.getToAddress());
        ((TextView) convertView.findViewById(R.id.coin_type_tv)).setText(bean.getCoinName());
        ((TextView) convertView.findViewById(R.id.count_tv)).setText(bean.getAmount());
        ((TextView) convertView.findViewById(R.id.service_charge_tv)).setText(bean.getFee());
        // Status 0 maps to in_review, 1 to trial, and every other value to refused; for example
        // status 2 and status 7 both show refused.
        int state = bean.getStatus() == 0 ? R.string.in_review : bean.getStatus() == 1 ? R.string.trial : R.string.refused;
        ((TextView) convertView.findViewById(R.id.state_tv)).setText(context.getString(state));
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(bean.getTime());
        return convertView;
    }
}
