/*
 * Shows one tab of entrust entries as a one-column list with pull-to-refresh and load-more, drawn
 * by an EntrustAdapter built with the flag true. init sets up the layout manager, adapter, refresh
 * and load listeners and divider, then calls getData. Refresh and load both do their work one
 * second later through a Handler created in init, and each ends its indicator afterwards. Refresh
 * resets the page count and empties allList before calling getData again.
 */
package com.ralvelio.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.ralvelio.adapter.EntrustAdapter;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;

public class CurrentEntrustFragment extends BaseFragment {

    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;       //列表

    private EntrustAdapter adapter;
    /**
     * Given to EntrustAdapter in init and emptied on every refresh before getData runs.
     */
    private ArrayList<String> allList = new ArrayList<>();   //总集合
    /**
     * Reset to 1 on refresh and raised only by a load that finds isOver true.
     */
    private int pages = 1;
    private boolean isOver; //判断是否有下一页（暂时没用）
    private Handler handler;

    @Override
    protected int setLayout() {
        return R.layout.rcv_public;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }

    @Override
    protected void init() {
        // Bound to the Looper of the thread running init, so the delayed runnables change the list
        // and views on that thread.
        handler = new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager(1, GridLayoutManager.VERTICAL, false));
        // The true flag is the only setting that differs from HistoryEntrustFragment, which passes
        // false.
        adapter = new EntrustAdapter(mContext, allList, true, R.layout.entrust_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() { //下拉刷新
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging is reset and the list emptied before getData, and completeRefresh
                        // comes last so the pull indicator ends after the refill.
                        pages = 1;
                        allList.clear();   //总集合
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        // The list starts out marked as having no further page.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) { //上拉加载更多
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isOver starts false, so a load normally just reports no more; when it is
                        // true, pages rises, getData runs, and the flag drops back until it is set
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
        getData();   //获取需要数据
    }

    private void getData() {
    }
}
