/*
 * Shows a list of strings through AllOrderAdapter inside a recycler view that supports
 * pull-to-refresh and load-more. init wires the view, the adapter and two listeners, then asks for
 * the first page. Both listeners delay their work by one second through a Handler on the thread
 * that ran init, then tell the view the gesture is over. pages, isOver and allList hold the paging
 * state that the listeners share: refresh resets it, and load-more moves it forward.
 */
package com.brivotra.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.brivotra.adapter.AllOrderAdapter;

import java.util.ArrayList;

public class WaitGoodsFragment extends BaseFragment{
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    /**
     * The same list object is handed to the adapter and later cleared on refresh, so refresh and
     * getData act on the list the adapter was built with.
     */
    private ArrayList<String> allList = new ArrayList<>();
    private AllOrderAdapter adapter;
    private Handler handler;
    /**
     * Page counter starting at 1. Refresh sets it back to 1, and each load-more that finds isOver
     * true adds one, so two such loads after a refresh reach page 3.
     */
    private int pages = 1;
    /**
     * Permits a single extra page. When it is true, the next load-more fetches a page and clears
     * it. When it is false, load-more marks the view as having no more data.
     */
    private boolean isOver;

    @Override
    protected int setLayout() {
        return R.layout.allorder_fragment;
    }

    @Override
    protected void init() {
        // relative_rcv and rcv are used straight away, so their view bindings must already be set
        // when init runs, or these calls fail on null.
        relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));
        handler = new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new AllOrderAdapter(mContext, allList, R.layout.allorder_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;
                        allList.clear();
                        getData();
                        // Called after getData returns, so the refresh indicator ends once the
                        // reset and the fetch call are done.
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more starts out in the no-more state before its listener is attached.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isOver) {
                            pages++;
                            getData();
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }
                        // Reached on both branches, so the loading indicator always ends, whether
                        // a page was requested or no-more was set.
                        rcv.completeLoad();
                    }
                }, 1000);
            }
        });
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_e9e9e9, 10));
        rcv.setFocusable(false);
        getData();
    }

    private void getData() {
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }
}
