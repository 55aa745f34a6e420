/*
 * Shows an order's details in a vertical RecyclerView driven by OrderDetailAdapter over the list
 * in data. getData appends the single entry "1" after the adapter is bound. The cancel control
 * pay_esc opens the EscOrderPop popup, and the back control finishes the screen.
 */
package com.ralvelio.ui.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.adapter.OrderDetailAdapter;
import com.ralvelio.dialog.EscOrderPop;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.order_recyclerview)
    RecyclerView order_recyclerview;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    private List<String> data = new ArrayList<>();
    private OrderDetailActivity instance;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        instance = this;
        topbar_title.setText("订单详情");
        top_bar_next.setVisibility(View.GONE);
        order_recyclerview.setLayoutManager(new LinearLayoutManager(instance));
        ((DefaultItemAnimator) order_recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(R.layout.orderdetail_item,data,instance);
        // The adapter attaches itself to order_recyclerview, so no separate setAdapter call
        // follows.
        orderDetailAdapter.bindToRecyclerView(order_recyclerview);
        getData();
    }

    private void getData() {
        data.add("1");
    }

    @OnClick({R.id.top_back_bg, R.id.pay_esc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.pay_esc:
                // The popup is built with the activity stored in instance as its context.
                new XPopup.Builder(mContext)
                        .asCustom(new EscOrderPop(instance))
                        .show();
                break;
        }
    }
}
