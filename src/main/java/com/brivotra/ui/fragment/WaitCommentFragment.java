/*
 * Shows the orders that are waiting for a review, reusing the all-orders layout, adapter and row
 * layout. init sets up a single-column AutoLoadRecyclerView with refresh and load-more listeners
 * and a divider, then calls getData. Each listener waits 1000 ms on a Handler before acting.
 * Refresh returns to page 1 and empties allList, and load-more advances pages only when isOver
 * allows it. pages, isOver and allList are shared between those callbacks and getData.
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

//待点评的Fragment
public class WaitCommentFragment extends BaseFragment{
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    /**
     * Gate for load-more. A true value allows one more page and is then reset to false.
     */
    private boolean isOver;
    private Handler handler;
    private AllOrderAdapter adapter;
    /**
     * Cleared in place on refresh, so the adapter and this fragment keep one list object.
     */
    private ArrayList<String> allList=new ArrayList<>();;
    /**
     * Page counter that starts at 1.
     */
    private int pages=1;

    @Override
    protected int setLayout() {
        return R.layout.allorder_fragment;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void init() {
        relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));
        // Created during init, so the posted runnables run on the thread that ran init.
        handler=new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager(1,1,false));
        adapter=new AllOrderAdapter(mContext,allList,R.layout.allorder_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pages at 4, a refresh sets it to 1 and clears the list
                        // before getData.
                        pages=1;
                        allList.clear();
                        getData();
                        // The refresh indicator is closed right after getData returns, not when
                        // data arrives.
                        rcv.completeRefresh();
                    }
                },1000);
            }
        });
        // The footer is marked no-more before any load happens.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int isLoadMore) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When isOver is false the footer is set to no-more instead of requesting
                        // a page. completeLoad closes the loading state in both branches.
                        if (isOver){
                            pages++;
                            getData();
                            isOver=false;
                        }else {
                            rcv.setNoMore(true);
                        }
                        rcv.completeLoad();
                    }
                },1000);
            }
        });
        // A 10-unit divider in color_e9e9e9 separates the rows.
        rcv.addItemDecoration(new BaseItemDecoration(mContext,R.color.color_e9e9e9,10));
        rcv.setFocusable(false);
        // The initial request for page 1 runs at once, without the delay.
        getData();
    }

    private void getData() {
    }
}
