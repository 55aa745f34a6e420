/*
 * Binds string rows for an entrust list and chooses, once per adapter, which of two status views
 * each row shows. With isCurrent true, every row shows tv_ectrust_esc and hides tv_entrust_state;
 * with false, the reverse. The string value is never read.
 */
package com.ralvelio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class EntrustAdapter extends SimpleAdapter<String> {

    /**
     * Set only in the constructor, so all rows of one adapter make the same visibility choice.
     */
    private boolean isCurrent;

    public EntrustAdapter(Context context, ArrayList<String> datas, boolean isCurrent, int layoutId) {
        super(context,datas,layoutId);
        this.isCurrent=isCurrent;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {
        TextView tv_ectrust_esc = holder.getView(R.id.tv_ectrust_esc);
        TextView tv_entrust_state = holder.getView(R.id.tv_entrust_state);
        if (isCurrent){
            tv_ectrust_esc.setVisibility(View.VISIBLE);
            tv_entrust_state.setVisibility(View.GONE);
        }else {
            tv_ectrust_esc.setVisibility(View.GONE);
            tv_entrust_state.setVisibility(View.VISIBLE);
        }

    }
}
