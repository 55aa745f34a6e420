/*
 * Shows a list of menu functions, each row with a name and a drawable icon, and shows a
 * certification status text only on the row at position 6. The status comes from the int passed to
 * the constructor and has no setter, so a changed status needs a new adapter.
 */
package com.calderia.spupool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderia.spupool.R;
import com.calderia.spupool.mine.bean.MineFunctionBean;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private Context context = null;
    private List<MineFunctionBean> list = new ArrayList<>();
    /**
     * Certification status, where -1, 0, 1 and 2 select the unverified, in review, passed and not
     * passed texts.
     */
    private int state;
    private LayoutInflater inflater;


    public MenuAdapter(Context context, List<MineFunctionBean> list,int state) {
        this.context = context;
        this.list = list;
        this.state = state;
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
            view = inflater.inflate(R.layout.item_menu, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        MineFunctionBean functionBean = list.get(i);
        // A null entry leaves the name and icon as they were, but the status logic below still
        // runs.
        if (functionBean != null) {
            holder.nameTv.setText(functionBean.getName());
            holder.namePicIv.setBackground(functionBean.getDrawable());
        }
        // Position 6 is fixed in code, so the status appears on the seventh row whatever function
        // sits there. Visibility is set in both branches because recycled rows move between
        // positions.
        if(i == 6){
            holder.notCertifiedTv.setVisibility(View.VISIBLE);
            // A state outside -1 to 2 leaves the status view visible with whatever text it already
            // had.
            if(state == -1){
                holder.notCertifiedTv.setText(context.getString(R.string.unverified));
            }else if(state == 0){
                holder.notCertifiedTv.setText(context.getString(R.string.in_review));
            } else if(state == 1){
                holder.notCertifiedTv.setText(context.getString(R.string.pass2));
            } else if(state == 2){
                holder.notCertifiedTv.setText(context.getString(R.string.no_pass2));
            }
        }else{
            holder.notCertifiedTv.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.name_pic_iv)
        ImageView namePicIv;
        @BindView(R.id.not_certified_tv)
        TextView notCertifiedTv;
        @BindView(R.id.entry_ll)
        LinearLayout entryLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
