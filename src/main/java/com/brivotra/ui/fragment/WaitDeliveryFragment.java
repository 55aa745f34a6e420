/*
 * Shows orders that are waiting for delivery, using the same layout, adapter and row layout as the
 * other order tabs. init configures a single-column AutoLoadRecyclerView, then attaches
 * pull-to-refresh and load-more listeners that act after 1000 ms on a Handler, and requests data
 * once. Refresh resets pages to 1 and clears allList before getData, and load-more increments
 * pages only while isOver is true. pages, isOver and allList are the state these callbacks share
 * with getData.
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

//待发货的Fragment
public class WaitDeliveryFragment extends BaseFragment{
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    /**
     * Each true value lets exactly one extra page be requested, after which it becomes false
     * again.
     */
    private boolean isOver;
    private Handler handler;
    private AllOrderAdapter adapter;
    /**
     * One list object is shared with the adapter and emptied in place by refresh.
     */
    private ArrayList<String> allList=new ArrayList<>();
    /**
     * Current page, starting at 1.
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
        // Bound to the looper of the thread running init, where the delayed runnables will
        // execute.
        handler=new Handler();
        //设置Rcy
        rcv.setLayoutManager(new WZMGridLayoutManager(1,1,false));
        adapter=new AllOrderAdapter(mContext,allList,R.layout.allorder_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after pages reached 3, a pull down sets it to 1 and empties the
                        // list before asking again.
                        pages=1;
                        allList.clear();
                        getData();
                        // completeRefresh follows getData directly, so the indicator closes about
                        // 1000 ms after the pull.
                        rcv.completeRefresh();
                    }
                },1000);
            }
        });
        // No-more is the footer's starting state.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int isLoadMore) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: if isOver is true with pages at 2, page 3 is requested and
                        // isOver drops to false, so the next pull-up shows no-more. completeLoad
                        // always runs.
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
        // The divider is 10 units in the background color, so rows look separated by gaps.
        rcv.addItemDecoration(new BaseItemDecoration(mContext,R.color.color_e9e9e9,10));
        rcv.setFocusable(false);
        // The first request for page 1 is sent without waiting.
        getData();
    }

    private void getData() {
    }
}
