/*
 * Backs a list of cloud device configuration entries, one row per entry. Each row shows an amount
 * and a checked or unchecked icon. Rows flagged to show info also show an activation time and a
 * run count, both taken from the single device bean set through setCloudDeviceLock. getView reuses
 * row views through a ViewHolder stored as the view tag. A row click does nothing when state is
 * null or empty, shows a toast when state is "1", and otherwise passes the row position to the
 * listener set by setOnItemClickListener.
 */
package com.calderia.spupool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.NewClounDeviceConfigBean;
import com.calderia.spupool.bean.QueryClounMineDeviceBean;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CloudCountAdapter extends BaseAdapter {
    private Context context = null;
    private List<NewClounDeviceConfigBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Scratch field overwritten with the current row's entry on each getView call; nothing else
     * reads it.
     */
    private NewClounDeviceConfigBean newClounDeviceConfigBean = null;
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * One device bean shared by every row; while it is null the info block stays hidden, even for
     * rows that ask for it.
     */
    private QueryClounMineDeviceBean queryClounMineDeviceBean;



    public QueryClounMineDeviceBean getCloudDeviceLock() {
        return queryClounMineDeviceBean;
    }

    public void setCloudDeviceLock(QueryClounMineDeviceBean queryClounMineDeviceBean) {
        this.queryClounMineDeviceBean = queryClounMineDeviceBean;
    }

    public CloudCountAdapter(Context context, List<NewClounDeviceConfigBean> list) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_coin_count, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // Both lines assign the fields from their own getters, so they leave the values unchanged.
        state = getState();
        queryClounMineDeviceBean = getCloudDeviceLock();
        newClounDeviceConfigBean = list.get(i);
        if (newClounDeviceConfigBean != null) {
            holder.coinCountTv.setText(newClounDeviceConfigBean.getAmout());
            if(newClounDeviceConfigBean.isSelect()){
                holder.isSelectIv.setBackgroundResource(R.drawable.icon_checked_pre);
            }else{
                holder.isSelectIv.setBackgroundResource(R.drawable.icon_checked);
            }
            // Info is shown only when the entry asks for it and a device bean is present.
            // Visibility is set in every branch because a recycled row may still carry the other
            // state.
            if(newClounDeviceConfigBean.isShowInfo()){
                holder.miningInfoLl.setVisibility(View.VISIBLE);
                if(null == queryClounMineDeviceBean){
                    holder.miningInfoLl.setVisibility(View.GONE);
                }else{
                    holder.miningInfoLl.setVisibility(View.VISIBLE);
                    // The activation time shown in the row is formatted with pattern3.
                    String time2=Util.pattern3;
                    String activateTime = Util.getFormatTime2(time2,queryClounMineDeviceBean.getActivationTime());
                    holder.timeTv.setText(activateTime);
                    String CurrentTime = Util.getFormatTime(Util.pattern4);
                    String content2 = context.getResources().getString(R.string.run);
                    // An empty activation time shows a run count of "0" instead of computing a gap
                    // from it.
                    if(TextUtils.isEmpty(queryClounMineDeviceBean.getActivationTime())){
                        String des2 = String.format(content2, "0");
                        holder.runTv.setText(des2);
                    }else{
                        // The count comes from Util.getGapCount, given the raw activation time and
                        // the current time formatted with pattern4, and is shown through the run
                        // string's format placeholder.
                        int time = Util.getGapCount(queryClounMineDeviceBean.getActivationTime(),CurrentTime);
                        String des2 = String.format(content2, String.valueOf(String.valueOf(time)));
                        holder.runTv.setText(des2);
                    }
                }
            }else{
                holder.miningInfoLl.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so that it captures this row's position i. The
            // state it checks is the adapter field read at click time, not at bind time. When
            // state is neither empty nor "1", mOnItemListener must already be set.
            holder.cloudRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(state)){
                        if(state.equals("1")){
                            ToolToast.showToast(context,context.getString(R.string.no_select));
                        }else{
                            mOnItemListener.onUpdateClick(i);
                        }
                    }
                }
            });
        }


        return view;
    }
    /**
     * Receives the position of a clicked row when the state allows updates.
     */
    private onItemListener mOnItemListener;

    public interface onItemListener {
        void onUpdateClick(int position);
    }

    public void setOnItemClickListener(onItemListener onItemClickListener) {
        this.mOnItemListener = onItemClickListener;
    }
    static class ViewHolder {
        @BindView(R.id.coin_count_tv)
        TextView coinCountTv;
        @BindView(R.id.is_select_iv)
        ImageView isSelectIv;
        @BindView(R.id.mining_info_ll)
        LinearLayout miningInfoLl;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.run_tv)
        TextView runTv;
        @BindView(R.id.cloud_rl)
        RelativeLayout cloudRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
