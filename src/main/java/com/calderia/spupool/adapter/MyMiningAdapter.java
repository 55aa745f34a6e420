/*
 * Shows bound devices in a RecyclerView, one item_my_mining row per BindDevicesBean. The adapter
 * reads the caller's list directly, so the item count and each bind follow whatever that list
 * holds at the time. onCreateViewHolder finds the five text views and makes the adapter itself the
 * click listener of every row. onBindViewHolder stores the row's position as the view tag and
 * fills in name, review state, online state, count and IMEI. A click reads that tag back and
 * passes it to the caller's OnItemClickListener, if one is set.
 */
package com.calderia.spupool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.BindDevicesBean;
import com.calderia.spupool.utils.Util;

import java.util.List;

public class MyMiningAdapter extends RecyclerView.Adapter<MyMiningAdapter.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context context;
    private List<BindDevicesBean> mDatas;
    private OnItemClickListener mOnItemClickListener = null;
    private int height = 0;
    private int widthH = 0;
    private int myposition;

    public MyMiningAdapter(Context context, List<BindDevicesBean> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        this.context = context;
        // Sizes come from the default display width once, at construction. For a width of 1080
        // pixels, widthH is 540 and height is 360, and neither is recomputed later.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        widthH = width / 2;
        height = (width + 0) / 3;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_my_mining, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.nameTv = (TextView) view.findViewById(R.id.name_tv);
        viewHolder.networkStateTv = (TextView) view.findViewById(R.id.network_state_tv);
        viewHolder.reviewStateTv = (TextView) view.findViewById(R.id.review_state_tv);
        viewHolder.countTv = (TextView) view.findViewById(R.id.count_tv);
        viewHolder.imeiTv = (TextView) view.findViewById(R.id.imei_tv);
        // One listener, the adapter, serves every row and tells the rows apart by the position tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Stores the given position in myposition and does not touch the tag that clicks use.
     */
    public void getIndex(int position) {
        myposition = position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Passing null turns click forwarding off, because onClick checks for a listener first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer set at bind time, so the position reported is the one from
            // this row's last bind.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // This is set before the null check, so a row bound to a null entry still reports its
        // position when clicked.
        viewHolder.itemView.setTag(i);
        final BindDevicesBean bindDevicesBean = mDatas.get(i);

        if (bindDevicesBean != null) {

            viewHolder.nameTv.setText(bindDevicesBean.getNikename());

            String stateContent = "";

            // Status 0 and 2 share one color and status 1 uses another. Any other status sets
            // empty text and keeps whatever color the view already has.
            if (bindDevicesBean.getStatus() == 0) {
                stateContent = context.getString(R.string.pending_trial);
                viewHolder.reviewStateTv.setTextColor(context.getResources().getColor(R.color.color_e1a42d));
            } else if (bindDevicesBean.getStatus() == 1) {
                stateContent = context.getString(R.string.trial);
                viewHolder.reviewStateTv.setTextColor(context.getResources().getColor(R.color.color_808080));
            } else if (bindDevicesBean.getStatus() == 2) {
                stateContent = context.getString(R.string.refused);
                viewHolder.reviewStateTv.setTextColor(context.getResources().getColor(R.color.color_e1a42d));
            }

            viewHolder.reviewStateTv.setText(stateContent);

            String isLineState;

            // Only the exact string "0" counts as offline; any other text, including an empty
            // string, shows as online.
            if (bindDevicesBean.getIsLine().equals("0")) {
                isLineState = context.getString(R.string.not_online);
                viewHolder.networkStateTv.setTextColor(context.getResources().getColor(R.color.color_737373));
            } else {
                isLineState = context.getString(R.string.online);
                viewHolder.networkStateTv.setTextColor(context.getResources().getColor(R.color.color_32d5e4));
            }

            viewHolder.networkStateTv.setText(isLineState);

            // The count is set only for numeric text, otherwise the row shows an empty count.
            if (bindDevicesBean.getMiningTotal() != null && Util.isNumber(bindDevicesBean.getMiningTotal())) {
                String total = Util.getSubstringNum(4, Double.parseDouble(bindDevicesBean.getMiningTotal()));
                viewHolder.countTv.setText(total);
            } else {
                viewHolder.countTv.setText("");
            }
            // The IMEI value comes first, followed by the literal suffix ": IMEI".
            viewHolder.imeiTv.setText(bindDevicesBean.getImei()+": IMEI");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView networkStateTv;
        TextView reviewStateTv;
        TextView countTv;
        TextView imeiTv;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Sets the view's width to the given width and its height to the given height plus 20, so a
     * height of 360 gives 380. The view's layout params must be LinearLayout.LayoutParams, or the
     * cast throws.
     */
    private void setText(View textview, int width, int height) {
        LinearLayout.LayoutParams linearParamsTwo = (LinearLayout.LayoutParams) textview
                .getLayoutParams();
        linearParamsTwo.height = height + 20;
        linearParamsTwo.width = width;
        textview.setLayoutParams(linearParamsTwo);
    }
}
