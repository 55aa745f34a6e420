/*
 * Adapter for a list of CoinPriceBean rows, showing each coin's icon and name, plus either a
 * selection icon or an "added" label. Rows are inflated once and then reused through a ViewHolder
 * stored as the view's tag.
 */
package com.calderia.spupool.wallet.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calderia.spupool.R;
import com.calderia.spupool.bean.CoinPriceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 添加资产
 */
public class AddAssertsAdapter extends BaseAdapter {


    private Context context = null;
    private LayoutInflater inflater;
    private List<CoinPriceBean> list = new ArrayList<>();


    /**
     * The caller's list is held by reference, so later changes to it appear after
     * notifyDataSetChanged; the default ArrayList is replaced here.
     */
    public AddAssertsAdapter(Context context, List<CoinPriceBean> list) {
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
        // Ids are the positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled view already carries its holder in the tag; only new views are inflated and
        // tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_add_assert, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        CoinPriceBean bean = list.get(position);
        // For a null bean, a recycled row keeps whatever the previous item last showed there.
        if (bean != null) {
            //选中
            if (bean.isCheck()) {
                holder.isSelectIv.setVisibility(View.GONE);
                holder.addedTv.setVisibility(View.VISIBLE);
            } else {
                holder.isSelectIv.setVisibility(View.VISIBLE);
                holder.isSelectIv.setBackgroundResource(R.drawable.icon_checked);
                holder.addedTv.setVisibility(View.GONE);
            }

            // An OutOfMemoryError while setting the image is swallowed, so the coin name is still
            // set for the row.
            try {
                holder.modifyImg.setImageURI(Uri.parse(bean.getIcon()));
            } catch (java.lang.OutOfMemoryError outOfMemoryError) {

            }
            holder.coinNameTv.setText(bean.getCoinName());

        }

        return convertView;
    }

    /**
     * Holds the row's views; the constructor fills them through ButterKnife.bind, which uses the
     * generated ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.modify_img)
        SimpleDraweeView modifyImg;
        @BindView(R.id.coin_name_tv)
        TextView coinNameTv;
        @BindView(R.id.is_select_iv)
        ImageView isSelectIv;
        @BindView(R.id.added_tv)
        TextView addedTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
