/*
 * Shows a screen whose top bar reads "确认订单" with the next text hidden. The back area finishes the
 * activity, and tv_switch_data is matched in onClick but takes no action; AddressListActivity
 * opens this screen from its add-address footer.
 */
package com.ralvelio.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

public class AddAdderssActivity extends BaseActivity {

    private AddAdderssActivity instance;

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;

    @Override
    protected int setLayout() {
        return R.layout.activity_add_adderss;
    }

    @Override
    protected void init() {
        instance = this;
        topbar_title.setText("确认订单");
        top_bar_next.setVisibility(View.GONE);
    }


    @OnClick({R.id.top_back_bg, R.id.tv_switch_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_switch_data:
                break;
        }
    }
}
