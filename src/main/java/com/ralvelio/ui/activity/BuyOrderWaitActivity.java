/*
 * Shows a waiting screen opened after a buy is confirmed in BuySellDetailActivity. init hides both
 * top-bar texts, and tapping the back area finishes the activity.
 */
package com.ralvelio.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

public class BuyOrderWaitActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;

    @Override
    protected int setLayout() {
        return R.layout.activity_buy_order_wait;
    }

    @Override
    protected void init() {
        topbar_title.setVisibility(View.GONE);
        top_bar_next.setVisibility(View.GONE);
    }


    @OnClick({R.id.top_back_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
        }
    }
}
