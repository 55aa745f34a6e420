/*
 * Shows the user's candy balance, an estimate of its CNY worth and a paged list of candy records,
 * fetched ten at a time from the MY_CANDY endpoint. init sets up an auto-loading list with a
 * header view and sends the first request. Pull-to-refresh, the bottom-load gesture and an
 * "UpdateCondy" broadcast all end in getData, which reads the shared pages counter when it builds
 * the request. getData's success callback appends rows to allList, which the adapter also holds,
 * and sets isOver and the no-more flag; these decide whether the next load gesture fetches another
 * page. The broadcast receiver registered in init is removed in onDestroy.
 */
package com.brivotra.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.brivotra.adapter.MyCandyAdapter;
import com.brivotra.bean.MyCondy;
import com.yolanda.nohttp.rest.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyCodnyActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    private TextView tv_condynum;
    private TextView tv_total_rmb;
    /**
     * Backing list shared with the adapter. Every fetch appends to it, and each reload path clears
     * it before page 1 is requested again.
     */
    private ArrayList<MyCondy.DataBean.ListBean> allList = new ArrayList<>();
    private MyCandyAdapter adapter;
    private MyCodnyActivity instance;
    private Handler handler;
    /**
     * True only after a response that brought at least one row while the total reached ten or
     * more. The load gesture consumes it, so each response allows at most one next-page request.
     */
    private boolean isOver;
    /**
     * Page number sent as pageNumber, starting at 1. Every reload path resets it to 1.
     */
    private int pages = 1;
    /**
     * Last balance returned by the server, 0.0 until the first successful response. The header
     * passes it on to OutCandyActivity.
     */
    private double candy;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_codny;
    }

    @Override
    protected void init() {
        instance = this;
        handler = new Handler();
        topbar_title.setText("我的糖果");
        top_bar_next.setVisibility(View.GONE);
        relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));

        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new MyCandyAdapter(instance, allList, R.layout.mycandy_item);
        rcv.setAdapter(adapter);
        // The header holds the balance views that onSucceed2 writes to, so it is created before
        // the first getData call.
        rcv.addHeaderView(getHeaderView());

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a one-second delay the list is emptied and page 1 is requested.
                // completeRefresh runs right after the request is sent, not when its response
                // arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });

        // Loading starts disabled. The first response turns it back on only if that page held ten
        // rows.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // isOver is cleared right after the request starts. A second load gesture
                        // before the response arrives therefore marks the list as having no more
                        // rows instead of requesting another page.
                        if (isOver) {
                            pages += 1;
                            getData();
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }
                        rcv.completeLoad();
                    }
                }, 1000);
            }
        });
        rcv.addItemDecoration(new BaseItemDecoration(instance, R.color.color_e9e9e9, 6));

        rcv.setFocusable(false);
        // First page request. The receiver is registered next, so later UpdateCondy broadcasts
        // trigger full reloads.
        getData();
        registerReciver();
    }

    private View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.mycandy_head, rcv, false);
        tv_condynum = (TextView) view.findViewById(R.id.tv_condynum);
        tv_total_rmb = (TextView) view.findViewById(R.id.tv_total_rmb);
        view.findViewById(R.id.tv_head_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current balance under the key candyNums without asking the server
                // again. If tapped before the first response, the value sent is 0.0.
                Bundle bundle = new Bundle();
                bundle.putDouble("candyNums", candy);
                IntentUtil.gotoActivity(mContext, OutCandyActivity.class, bundle, false);
            }
        });
        return view;
    }

    private void getData() {

        new AsyncRequest(mContext, 1000, Path.MY_CANDY) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                Log.e("sugar", result);
                // Line breaks are stripped and the first 12 characters kept. Both markers are 12
                // characters long, so the endsWith checks match only a body that begins with that
                // HTML, and such a response is dropped without changing the screen.
                String cleaned = result.replaceAll("\r|\n", "");
                String substring = cleaned.substring(0, Math.min(12, cleaned.length()));
                if (substring.endsWith("<html><body>") || substring.endsWith("<!DOCTYPE HT")) {// HTML page instead of JSON
                    return;
                }
                try {
                    Gson gson = new Gson();
                    MyCondy myCondy = gson.fromJson(result, MyCondy.class);
                    // The screen changes only when status is 200 and data is present. Parse errors
                    // go to the catch block and are only printed.
                    if (myCondy.getStatus() == 200) {
                        if (!Util.isEmpty(myCondy.getData())) {
                            MyCondy.DataBean data = myCondy.getData();
                            List<MyCondy.DataBean.ListBean> list = myCondy.getData().getList();
                            candy = data.getCandy();

                            double price = data.getPrice();
                            // Worth is candy times price, truncated (not rounded) to two decimals
                            // with BigDecimal. For example, 12.5 × 0.337 = 4.2125 is shown as ≈
                            // 4.21 CNY.
                            tv_total_rmb.setText("≈ " + String.valueOf(BigDecimal.valueOf(candy).multiply(BigDecimal.valueOf(price)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue()) + " CNY");
                            tv_condynum.setText(String.valueOf(candy));
                            allList.addAll(list);

                            // Example: page 1 with 10 rows sets isOver true and allows more
                            // loading. A next page with 4 rows brings the total to 14 and keeps
                            // isOver true, but turns no-more on because the page is short.
                            if (allList.size() >= 10) {
                                isOver = true;
                                if (list.size() == 0) {
                                    isOver = false;
                                }
                            } else {
                                isOver = false;
                            }
                            // The no-more flag follows only this page's size: a page with fewer
                            // than ten rows is treated as the last one.
                            rcv.setNoMore(false);
                            if (list.size() < 10) {
                                rcv.setNoMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Form fields for the POST request. pageSize is fixed at 10, which matches the
                // thresholds used in onSucceed2.
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("pageNumber", pages);
                request.add("pageSize", 10);
            }
        }.executePostHeadRequest();

    }

    @OnClick({R.id.top_back_bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
        }
    }

    private BroadcastReceiver mReceiver;

    /**
     * Registration goes through mContext and is skipped when mContext is null.
     */
    private void registerReciver() {
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("UpdateCondy");
        if (mContext != null) {
            mContext.registerReceiver(mReceiver, myIntentFilter);
        }
    }

    class MyBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each UpdateCondy broadcast reloads from page 1, the same reset as pull-to-refresh
            // but without the delay.
            switch (action) {
                case "UpdateCondy":
                    pages = 1;
                    allList.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in init, so the receiver does not outlive the activity.
        mContext.unregisterReceiver(mReceiver);
    }
}
