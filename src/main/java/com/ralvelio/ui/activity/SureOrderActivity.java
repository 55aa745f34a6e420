/*
 * Shows the order-confirmation screen: a linear list of order rows drawn by SureOrderAdapter, a
 * hidden top-right action, a back button, and an address row that opens AddressListActivity. init
 * builds the list and attaches the adapter, then calls getData, which appends to data, the list
 * given to the adapter.
 */
package com.ralvelio.ui.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.adapter.SureOrderAdapter;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class SureOrderActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.order_recyclerview)
    RecyclerView order_recyclerview;

    private SureOrderActivity instance;
    private List<String> data = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_sure_order;
    }

    @Override
    protected void init() {
        // instance holds this activity for the layout manager and adapter calls that follow.
        instance = this;
        topbar_title.setText("确认订单");
        top_bar_next.setVisibility(View.GONE);
        order_recyclerview.setLayoutManager(new LinearLayoutManager(instance));
        ((DefaultItemAnimator) order_recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        SureOrderAdapter orderAdapter = new SureOrderAdapter(R.layout.sure_order_item, data, instance);
        // bindToRecyclerView attaches the adapter to order_recyclerview, so no separate setAdapter
        // call is made.
        orderAdapter.bindToRecyclerView(order_recyclerview);
        getData();
    }

    private void getData() {
        // Adds one entry to data per call.
        data.add("1");
    }

    @OnClick({R.id.top_back_bg, R.id.rel_address})
    public void onClick(View view) {
        // Only the back button and the address row are bound, so these two cases cover every click
        // this handler receives.
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.rel_address:
                IntentUtil.gotoActivity(mContext, AddressListActivity.class, false);
                break;
        }
    }
}
