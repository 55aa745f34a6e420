/*
 * Shows the shopping cart as a one-column list of placeholder rows that supports pull-to-refresh
 * and load-more, with a back button, and a row tap opens OrderDetailActivity. init sets up the
 * layout manager, adapter, refresh and load listeners, divider and tap handler, then makes the
 * first getData call. Every later change to the rows goes through getData, which appends to
 * allList (the list the adapter was built with) and then notifies the adapter. Refresh and load
 * both run their work one second later through a Handler created in init.
 */
package com.ralvelio.ui.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.adapter.ShopCarAdapter;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter.OnItemClickListener;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;

public class ShopCarActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;       //列表
    private ShopCarAdapter adapter;
    /**
     * Passed to ShopCarAdapter in init; emptied on refresh and grown only by getData, two entries
     * per call.
     */
    private ArrayList<String> allList = new ArrayList<>();   //总集合
    /**
     * Page counter: reset to 1 on refresh and raised by one on each load that finds isOver true;
     * getData does not read it.
     */
    private int pages = 1;
    private boolean isOver; //判断是否有下一页（暂时没用）
    private Handler handler;

    @Override
    protected int setLayout() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void init() {
        topbar_title.setText("购物车");
        top_bar_next.setText("编辑");
        // Built without a Looper argument, so it binds to the Looper of the thread running init,
        // and the delayed refresh and load runnables change allList and the adapter on that
        // thread.
        handler = new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager(1, GridLayoutManager.VERTICAL, false));
        adapter = new ShopCarAdapter(mContext, allList, R.layout.shopcar_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() { //下拉刷新
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Order matters: clear before getData so a refresh always leaves exactly
                        // two rows (say 6 → 0 → 2), then completeRefresh ends the pull indicator
                        // once the rows are in.
                        pages = 1;
                        allList.clear();   //总集合
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        // The list is marked as having no further page from the start.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) { //上拉加载更多
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isOver starts false, so a load normally takes the else branch and
                        // reports no more again; when it is true, pages rises, two rows are
                        // appended (2 → 4), and the flag drops back so the next load needs it set
                        // again.
                        if (isOver) {
                            pages++;
                            getData();
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }
                        // Runs on both branches so the loading footer always ends.
                        rcv.completeLoad();
                    }
                }, 1000);
            }
        });
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_cccccc, 0)); //recyclerView分隔线
        rcv.setFocusable(false);
        rcv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position is not read; every row opens the same screen.
                IntentUtil.gotoActivity(mContext, OrderDetailActivity.class, false);
            }
        });
        // First fill: allList goes from 0 to 2 entries.
        getData();   //获取需要数据
    }

    private void getData() {
        // Each call adds two empty strings, so the rows carry no content of their own.
        for (int i = 0; i < 2; i++) {
            allList.add("");
        }
        adapter.notifyDataSetChanged();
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
