/*
 * Lists orders in a pull-to-refresh list. init gives an AutoLoadRecyclerView a single-column grid
 * manager, an AllOrderAdapter over allList, refresh and load-more listeners and a 10-unit divider,
 * then calls getData once. Both listeners postpone their work by 1000 ms on a Handler. Refresh
 * resets to page 1 and empties allList before getData, while load-more moves to the next page only
 * when isOver is set. pages, isOver and allList are the state that these callbacks share with
 * getData.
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

//全部订单的Fragment
public class AllOrderFragment extends BaseFragment {
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    /**
     * Load-more moves forward only while this is true. Each move clears it, so a further page
     * needs it set true again.
     */
    private boolean isOver;
    private Handler handler;
    private AllOrderAdapter adapter;
    /**
     * The same list object is given to the adapter and cleared by refresh.
     */
    private ArrayList<String> allList=new ArrayList<>();;
    /**
     * One-based page number used by getData.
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
        // The Handler uses the looper of the thread that runs init, so the delayed runnables run
        // on that same thread.
        handler=new Handler();
        //设置Rcy
        rcv.setLayoutManager(new WZMGridLayoutManager(1,1,false));
        adapter=new AllOrderAdapter(mContext,allList,R.layout.allorder_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                //下拉刷新时，重新加载数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after two successful load-more passes pages is 3. A refresh
                        // sets it back to 1 and empties the list before requesting.
                        pages=1;
                        allList.clear();
                        getData();
                        // completeRefresh runs as soon as getData returns, so the spinner stops
                        // after the fixed 1000 ms delay.
                        rcv.completeRefresh();
                    }
                },1000);
            }
        });
        // The footer starts in the no-more state before the first load.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int isLoadMore) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If isOver is false, no page is requested and the footer switches to
                        // no-more. completeLoad runs in both branches.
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
        // Adds a 10-unit gap between rows in color_e9e9e9, the same color as the background set
        // above.
        rcv.addItemDecoration(new BaseItemDecoration(mContext,R.color.color_e9e9e9,10));
        rcv.setFocusable(false);
        // First load for page 1, made straight away without the 1000 ms delay.
        getData();
    }

    private void getData() {
    }
}
