/*
 * ListView adapter that shows transfer records, one item_transfer_record row per
 * TransferBean.RecordTransferBean. getView reuses the ViewHolder stored as a recycled row's tag.
 * For each non-null record it fills in the coin, amount, state and time. The value passed to
 * setType chooses an extra layout: type 2 shows the name row and the UID label and hides the fee
 * and service-charge rows, and other values change none of those rows. setType does not refresh
 * any rows itself, so call it before the list is shown or follow it with notifyDataSetChanged.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderia.spupool.R;
import com.calderia.spupool.mine.bean.TransferBean;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordAdapter extends BaseAdapter
{
    private Context context = null;
    /**
     * The constructor replaces this empty list with its argument and keeps that reference;
     * getCount and getView read it directly.
     */
    private List<TransferBean.RecordTransferBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private  int type;

    public TransferRecordAdapter(Context context, List<TransferBean.RecordTransferBean> list)
    {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setType(int type){
        this.type=type;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }


    @Override
    public Object getItem(int i)
    {
        return list.get(i);
    }


    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }


    @Override
    public View getView(final int i, View convertView, ViewGroup parent)
    {
        ViewHolder holder=null;
        // A recycled row was created by the else branch below, which stored its ViewHolder as the
        // tag.
        if(convertView!=null){
            holder=(ViewHolder)convertView.getTag();
        }else{
            convertView = inflater.inflate(R.layout.item_transfer_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // A null record is skipped entirely, so a recycled row keeps the text of the record it
        // showed before.
        TransferBean.RecordTransferBean recordInfoBean=list.get(i);
        if(recordInfoBean!=null){
            if(type==2){
                holder.nameRl.setVisibility(View.VISIBLE);
                holder.nameLine.setVisibility(View.VISIBLE);

                holder.serviceChargeRl.setVisibility(View.GONE);
                holder.serviceChargeLine.setVisibility(View.GONE);

                holder.uidName.setText("UID");
                holder.feeRl.setVisibility(View.GONE);
                // A phone of "0" shows fixed text and the so_transfer string instead of user data.
                // getPhone must not return null here, or equals throws.
                if(recordInfoBean.getPhone().equals("0")){
                    holder.uidTv.setText("so");
                    holder.nameTv.setText(context.getString(R.string.so_transfer));
                }else {
                    holder.uidTv.setText(""+recordInfoBean.getPhone());
                    holder.nameTv.setText(recordInfoBean.getUserName());
                }
            }
        String state = "";
        // The record's own type, not the adapter's type, picks the state text: 1 gives pay, 2
        // gives income, and any other value, such as 3, leaves it blank.
        if(list.get(i).getType() == 1) {
            state = context.getString(R.string.pay);
        } else if (list.get(i).getType() == 2) {
            state = context.getString(R.string.income);
        }
        holder.coinTypeTv.setText(list.get(i).getCoin());
        holder.countTv.setText(list.get(i).getValue());
        holder.stateTv.setText(state);
        holder.timeTv.setText(list.get(i).getTime());
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.uid_tv)
        TextView uidTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.coin_type_tv)
        TextView coinTypeTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.uid_name)
        TextView uidName;

        @BindView(R.id.fee_rl)
        RelativeLayout  feeRl;
        @BindView(R.id.fee_line)
        View feeLine;
        @BindView(R.id.name_rl)
        RelativeLayout nameRl;
        @BindView(R.id.name_line)
        View nameLine;
        @BindView(R.id.service_charge_tv)
        TextView serviceChargeTv;
        @BindView(R.id.service_charge_rl)
        RelativeLayout serviceChargeRl;
        @BindView(R.id.service_charge_line)
        View serviceChargeLine;

        ViewHolder(View view) {
            // bind fills every @BindView field through the matching binding class, and it throws
            // if the row layout lacks any of the ids.
            ButterKnife.bind(this,view);
        }
    }
}
