/*
 * Binds string rows for a list whose action button in each row reads "买入" (buy) or "卖出" (sell),
 * with a matching background chosen by the isBuy flag. Tapping the button opens BuySellActivity
 * and passes the button's current text as the "title" extra.
 */
package com.ralvelio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvelio.ui.activity.BuySellActivity;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class OtcAdapter extends SimpleAdapter<String> {

    private Context context;
    /**
     * Defaults to buy and is changed through isBuy(boolean). The change only affects rows bound
     * after the call, so the caller must refresh the list to restyle rows already on screen.
     */
    private boolean isBuy = true;

    public OtcAdapter(Context context, ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {
        TextView tv_okc_action = holder.getView(R.id.tv_okc_action);
        if (isBuy) {
            tv_okc_action.setText("买入");
            tv_okc_action.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_click_shape_6b55f5));
        } else {
            tv_okc_action.setText("卖出");
            tv_okc_action.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tv_shape_e75151));
        }
        tv_okc_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The extra comes from the button text rather than the flag, so it matches what
                // was bound to that row; for example, it is "买入" if isBuy was true at bind time.
                bundle.putString("title", tv_okc_action.getText().toString().trim());
                IntentUtil.gotoActivity(context, BuySellActivity.class, bundle, false);
            }
        });
    }

    public void isBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }
}
