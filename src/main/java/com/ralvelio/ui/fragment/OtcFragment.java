/*
 * Shows a pull-to-refresh, auto-loading list under a header with buy and sell toggles and a popup
 * icon. init builds the adapter over allList, adds the header and registers refresh and load
 * listeners; each listener posts a one-second delayed task that changes allList or the no-more
 * state and then ends the refresh or load animation. getData fills allList, and header clicks
 * recolor the toggles and pass the buy/sell mode to the adapter. rcv must already be bound when
 * init runs, since init uses it at once.
 */
package com.ralvelio.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvelio.adapter.OtcAdapter;
import com.ralvelio.dialog.OtcPopWindow;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;

public class OtcFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    private OtcAdapter adapter;
    private Handler handler;
    private boolean isOver;
    /**
     * Handed to the adapter and changed in place by refresh and getData, so each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<String> allList = new ArrayList<>();
    /**
     * Set back to 1 on refresh and raised on each extra load; getData itself never reads it.
     */
    private int pages = 1;

    @Override
    protected int setLayout() {
        return R.layout.rcv_public;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }

    @Override
    protected void init() {
        // A Handler made without a Looper uses the calling thread's looper, so the delayed tasks
        // below run on that thread and may touch views.
        handler = new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new OtcAdapter(mContext, allList, R.layout.otc_item);
        rcv.setAdapter(adapter);
        // getHeaderView also fills the header view fields, so it must run before any click reaches
        // onClick or pubSelect.
        rcv.addHeaderView(getHeaderView());
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before getData means a refresh always leaves exactly two items,
                        // not the old items plus two.
                        pages = 1;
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
            public void onStartLoading(int scrollState) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loads a page only while isOver is true and clears it afterwards, so each
                        // later page needs the flag set again; with isOver false the else branch
                        // marks the list as having no more items.
                        if (isOver) {
                            pages++;
                            getData();
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }
                        // Called on both branches so the load footer always stops.
                        rcv.completeLoad();
                    }
                }, 1000);
            }
        });
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_cccccc, 0));
        rcv.setFocusable(false);
        getData();
    }

    private TextView tv_otc_top_buy, tv_otc_top_sell;
    private ImageView img_otc_pop;

    private View getHeaderView() {
        // Passing rcv with attachToRoot false gives the header its parent's layout params while
        // leaving the adding to addHeaderView.
        View top_Head = getLayoutInflater().inflate(R.layout.otc_top_head, rcv, false);
        tv_otc_top_buy = top_Head.findViewById(R.id.tv_otc_top_buy);
        tv_otc_top_sell = top_Head.findViewById(R.id.tv_otc_top_sell);
        tv_otc_top_buy.setOnClickListener(this);
        tv_otc_top_sell.setOnClickListener(this);
        img_otc_pop = top_Head.findViewById(R.id.img_otc_pop);
        img_otc_pop.setOnClickListener(this);
        return top_Head;
    }

    private boolean isBuy = true;

    /**
     * Turns both toggles grey; onClick then colors the chosen one, so the call must come before
     * that highlight.
     */
    private void pubSelect() {
        tv_otc_top_buy.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_otc_top_sell.setTextColor(getResources().getColor(R.color.color_b6b6b6));
    }

    private void getData() {
        // Adds two empty entries per call: the first init gives 2 items, and one successful load
        // takes that to 4.
        for (int i = 0; i < 2; i++) {
            allList.add("");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_otc_top_buy:
                isBuy = true;
                pubSelect();
                tv_otc_top_buy.setTextColor(getResources().getColor(R.color.color_6548F5));
                adapter.isBuy(isBuy);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_otc_top_sell:
                isBuy = false;
                pubSelect();
                tv_otc_top_sell.setTextColor(getResources().getColor(R.color.color_6548F5));
                adapter.isBuy(isBuy);
                adapter.notifyDataSetChanged();
                break;
            case R.id.img_otc_pop:
                // A new popup is made on each click and anchored under the icon.
                OtcPopWindow pop = new OtcPopWindow(getActivity());
                pop.showPopupWindow(img_otc_pop);
                break;
        }
    }
}
