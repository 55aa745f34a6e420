/*
 * Shows an order list in an AutoLoadRecyclerView backed by allList through MyOrderAdapter.
 * Pull-to-refresh and load-more each wait one second on a Handler before acting. Refresh resets
 * pages to 1, clears allList, reloads and ends the refresh indicator. Load-more fetches the next
 * page only when isOver is set, clears it afterwards, and otherwise marks the list as having no
 * more items. The three top tabs only change which label is highlighted.
 */
package com.ralvelio.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.adapter.MyOrderAdapter;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.tv_otc_top_all)
    TextView tv_otc_top_all;
    @BindView(R.id.tv_otc_top_buy)
    TextView tv_otc_top_buy;
    @BindView(R.id.tv_otc_top_sell)
    TextView tv_otc_top_sell;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    /**
     * Acts as a one-shot permission for load-more. After one page is requested it is reset, so
     * each further page needs it set again.
     */
    private boolean isOver;
    private MyOrderAdapter adapter;
    private ArrayList<String> allList = new ArrayList<>();
    private Handler handler;
    /**
     * Page counter: refresh sets it back to 1 and each allowed load-more adds 1, for example 1
     * then 2 then 3.
     */
    private int pages = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void init() {
        topbar_title.setText("我的订单");
        top_bar_next.setVisibility(View.GONE);
        // The Handler is created in init, so the delayed runnables run on the looper of the thread
        // that called init.
        handler = new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new MyOrderAdapter(mContext, allList, R.layout.myorder_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;
                        // allList is cleared before getData so the refreshed page does not append
                        // to stale rows, and completeRefresh comes last so the indicator stops
                        // only after the reload.
                        allList.clear();
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isOver) {
                            pages += 1;
                            getData();
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }
                        // completeLoad is called on both branches so the loading indicator always
                        // ends.
                        rcv.completeLoad();
                    }
                }, 1000);
            }
        });
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_cccccc, 0));
        rcv.setFocusable(false);
        getData();
    }

    private void getData() {

    }

    @OnClick({R.id.tv_otc_top_all, R.id.tv_otc_top_buy, R.id.tv_otc_top_sell, R.id.top_back_bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_otc_top_all:
                // pubSelect greys all three labels first. Doing it after the highlight would undo
                // the highlight.
                pubSelect();
                tv_otc_top_all.setTextColor(getResources().getColor(R.color.color_6548F5));
                break;
            case R.id.tv_otc_top_buy:
                pubSelect();
                tv_otc_top_buy.setTextColor(getResources().getColor(R.color.color_6548F5));
                break;
            case R.id.tv_otc_top_sell:
                pubSelect();
                tv_otc_top_sell.setTextColor(getResources().getColor(R.color.color_6548F5));
                break;
            case R.id.top_back_bg:
                finish();
                break;
        }
    }

    private void pubSelect() {
        tv_otc_top_all.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_otc_top_buy.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_otc_top_sell.setTextColor(getResources().getColor(R.color.color_b6b6b6));
    }
}
