/*
 * Form for publishing an advert with a buy or sell choice. Tapping a side stores the choice in
 * isBuy, recolors the two tabs, and swaps the quantity label, input hint and fee note to match.
 * The release button only shows a toast, and back finishes the screen.
 */
package com.ralvelio.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.ToolToast;

public class ReleaseAdvertActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.tv_otc_top_buy)
    TextView tv_otc_top_buy;
    @BindView(R.id.tv_otc_top_sell)
    TextView tv_otc_top_sell;
    @BindView(R.id.tv_nums1)
    TextView tv_nums1;
    @BindView(R.id.edit_nums)
    EditText edit_nums;
    @BindView(R.id.tv_goon)
    TextView tv_goon;
    /**
     * Starts as buy. The texts are changed only when a tab is tapped, not in init.
     */
    private boolean isBuy = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_release_advert;
    }

    @Override
    protected void init() {
        topbar_title.setText("发布广告");
        top_bar_next.setVisibility(View.GONE);
    }

    @OnClick({R.id.top_back_bg, R.id.tv_otc_top_buy, R.id.tv_otc_top_sell, R.id.tv_release})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_otc_top_buy:
                // isBuy must be set before pubSelect, because pubSelect reads it to choose the buy
                // or sell texts.
                isBuy = true;
                pubSelect();
                tv_otc_top_buy.setTextColor(getResources().getColor(R.color.color_6548F5));
                break;
            case R.id.tv_otc_top_sell:
                isBuy = false;
                pubSelect();
                tv_otc_top_sell.setTextColor(getResources().getColor(R.color.color_6548F5));
                break;
            case R.id.tv_release:
                ToolToast.showToast(mContext, "开发中");
                break;
        }
    }

    private void pubSelect() {
        tv_otc_top_buy.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_otc_top_sell.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        // Buy mode says buying carries no fee. Sell mode states a 0.2% fee rate.
        if (isBuy) {
            tv_nums1.setText("买入数量");
            edit_nums.setHint("请输入您要购买的数量");
            tv_goon.setText("注：买入糖果免手续费。");
        } else {
            tv_nums1.setText("卖出数量");
            edit_nums.setHint("请输入您要卖出的数量");
            tv_goon.setText("注：卖出糖果手续费费率为0.2%。");
        }
    }
}
