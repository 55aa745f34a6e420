/*
 * Shows the quantity-entry screen for a buy or a sell, chosen by the "title" intent extra. init
 * puts the title into tv_title and, for "买入", changes the labels and hides the balance and fee
 * rows. When an order is created, onClick passes the same title on to BuySellDetailActivity.
 */
package com.ralvelio.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.IntentUtil;

public class BuySellActivity extends BaseActivity {

    private String title;

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.tv_poundage)
    TextView tv_poundage;
    @BindView(R.id.tv_goon)
    TextView tv_goon;
    @BindView(R.id.tv_nums1)
    TextView tv_nums1;

    @BindView(R.id.edit_nums)
    EditText edit_nums;

    @Override
    protected int setLayout() {
        return R.layout.activity_buy_sell;
    }

    @Override
    protected void init() {
        // The launching intent must carry "title": init calls equals on it directly, so a missing
        // extra throws NullPointerException.
        title = getIntent().getStringExtra("title");
        topbar_title.setVisibility(View.GONE);
        top_bar_next.setVisibility(View.GONE);
        tv_title.setText(title);
        // Any title other than "买入" keeps the layout's own texts and leaves every row visible.
        if (title.equals("买入")) {
            tv_max.setText("最大可买：1000");
            tv_my.setVisibility(View.GONE);
            tv_poundage.setVisibility(View.GONE);
            tv_goon.setText("注：发起请求后，请于20分钟内付款。");
            tv_nums1.setText("买入数量");
        }
    }

    @OnClick({R.id.top_back_bg, R.id.tv_create_order})
    public void onClick(View view) {
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_create_order:
                // Passing the title on lets the detail screen use the same buy or sell branching.
                mBundle = new Bundle();
                mBundle.putString("title", title);
                IntentUtil.gotoActivity(mContext, BuySellDetailActivity.class, mBundle, false);
                break;
        }
    }
}
