/*
 * Binds a list of strings to rows of a recycler list built from the given layout. It shows the
 * view_top view only on the first row, and it never displays the string itself.
 */
package com.ralvelio.adapter;

import android.content.Context;
import android.view.View;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class AddressListAdapter extends SimpleAdapter<String> {

    public AddressListAdapter(Context context, ArrayList<String> datas, int layoutId) {
        super(context,datas,layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {
        View view_top = holder.getView(R.id.view_top);
        // GONE is set explicitly for every other position so that a reused holder which last
        // showed row 0 does not keep the view visible.
        if (position==0){
            view_top.setVisibility(View.VISIBLE);
        }else {
            view_top.setVisibility(View.GONE);
        }
    }
}
