/*
 * Shows a club list in two modes chosen by the server's answer. At start it asks for the user's
 * own clubs. If none come back, it shows the bottom bar and switches to a paged list of clubs
 * fetched with the first stored location. hasClub records the current mode, so pull-to-refresh and
 * load-more re-issue the matching request. Both requests append into allList, which the adapter
 * reads directly, and isOver with pages drives paging. A receiver registered in onStart reloads
 * from page one on two broadcast actions; onDestroy unregisters it and clears isNow so late paged
 * responses are dropped.
 */
package com.first.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.adapter.ClubAdapter;
import com.first.bean.ClubListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ClubActivity extends BaseActivity {
    /**
     * Reference to this activity, used as the Context inside the anonymous listeners and request
     * callbacks.
     */
    private ClubActivity instance;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.linear_topbar_right)
    LinearLayout linear_topbar_right;
    @BindView(R.id.app_topbar_right)
    ImageView app_topbar_right;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @BindView(R.id.rcv_club)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * The same list object is handed to the adapter, so it is only cleared or appended in place
     * and then followed by notifyDataSetChanged.
     */
    private ArrayList<ClubListVo.DataBean.ClubListBean> allList = new ArrayList<>();
    private ClubAdapter adapter;
    /**
     * One-based page number sent as pageNumber by getData; reset to 1 on refresh or broadcast,
     * incremented by load-more.
     */
    private int pages = 1;
    private BroadcastReceiver mReceiver;
    private Handler handler;
    /**
     * Set false in onDestroy; getData's success callback returns early when false, so a response
     * after the screen is gone changes nothing.
     */
    private boolean isNow = true;
    /**
     * True while the user's own clubs are shown; starts true so the first load tries getMyClub,
     * and is updated by each getMyClub response.
     */
    private boolean hasClub = true;
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_club;
    }

    @Override
    protected void init() {
        instance = this;
        handler = new Handler();
        topbar_title.setText("俱乐部");
        top_bar_next.setVisibility(View.GONE);
        linear_topbar_right.setVisibility(View.VISIBLE);
        app_topbar_right.setImageResource(R.drawable.img_club_message);
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        // The adapter shares allList rather than holding a copy of it.
        adapter = new ClubAdapter(instance, allList, R.layout.club_item);
        rcv.setAdapter(adapter);

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a 1000 ms delay the list is emptied and redrawn before the new request, so
                // stale rows disappear at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        if (hasClub) {
                            getMyClub();
                        } else {
                            getData();
                        }
                        // Runs right after the asynchronous request is issued, so the refresh
                        // indicator stops before the response arrives.
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more starts disabled; getData enables it only after a response with a full page of
        // 20 items.
        rcv.setNoMore(true);//有没有更多的数据了
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int dy) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A next page is fetched only when the last paged response filled the list
                        // to at least 20. For example, a first page of 20 sets isOver, load-more
                        // moves pages to 2 and clears isOver; if page 2 brings 5 items, allList
                        // holds 25 and isOver is set again, but noMore is also set because 5 < 20.
                        if (isOver) {
                            pages++;
                            if (hasClub) {
                                getMyClub();
                            } else {
                                getData();
                            }
                            // Cleared straight after issuing the request so a second load-more
                            // before the response cannot request the same page again.
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }
                        rcv.completeLoad();
                    }
                }, 1000);
            }
        });
        //添加分割线
        rcv.addItemDecoration(new BaseItemDecoration(instance, R.color.color_e9e9e9, 0));
        rcv.setFocusable(false);

        // The dialog covers the first load only; both getMyClub callbacks dismiss it, even when
        // the request falls through to getData.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        getMyClub();
    }

    private void getMyClub() {
        AsyncRequest r = new AsyncRequest(mContext, 1000, Path.CLUB_MY) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Dismissed before any early return so an empty or HTML response does not leave
                // the dialog on screen.
                loadingDialog.dismiss();
                if (Util.isEmpty(result)) {
                    return;
                }
                // Line breaks are stripped first so an HTML page with leading newlines is still
                // recognised and never handed to Gson.
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    return;
                }
                // Any JSON or null error is printed and swallowed, leaving the list and mode as
                // they were.
                try {
                    Gson gson = new Gson();
                    ClubListVo clubList = gson.fromJson(result, ClubListVo.class);
                    if (!Util.isEmpty(clubList.getData())) {
                        if (!Util.isEmpty(clubList.getData().getClubList())) {
                            // Own clubs exist: the bottom bar is hidden and the adapter is flagged
                            // with true, whereas getData passes false.
                            hasClub = true;
                            linear_bottom.setVisibility(View.GONE);
                            List<ClubListVo.DataBean.ClubListBean> list = clubList.getData().getClubList();
                            allList.addAll(list);
                            adapter.isFrom(true);
                            adapter.notifyDataSetChanged();
                            // Own clubs come in one response without paging, so load-more stays
                            // disabled.
                            rcv.setNoMore(true);
                        } else {
                            // No own clubs: switch to the nearby mode, show the bottom bar and
                            // request the first paged list.
                            hasClub = false;
                            linear_bottom.setVisibility(View.VISIBLE);
                            getData();
                        }
                    } else {
                        // A missing data object is treated the same as an empty club list.
                        hasClub = false;
                        linear_bottom.setVisibility(View.VISIBLE);
                        getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // The only parameter of this request is the stored user id.
                request.add("userId", SharedPreferenceUtil.getUserId());
            }
        };
        r.executePostHeadRequest();
    }

    private void getData() {
        AsyncRequest r = new AsyncRequest(mContext, 1000, Path.CLUB_LIST) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Set false by onDestroy; skipping here avoids touching views of a finished
                // activity.
                if (!isNow) {
                    return;
                }
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    ClubListVo clubList = gson.fromJson(result, ClubListVo.class);
                    if (!Util.isEmpty(clubList.getData())) {
                        if (!Util.isEmpty(clubList.getData().getClubList())) {
                            List<ClubListVo.DataBean.ClubListBean> list = clubList.getData().getClubList();
                            allList.addAll(list);


                            // allList counts every page loaded so far. With 20 or more rows isOver
                            // allows another page; with 12 rows after the first page it stays
                            // false.
                            if (allList.size() >= 20) {
                                isOver = true;
                                if (list.size() == 0) {
                                    isOver = false;
                                }
                            } else {
                                isOver = false;
                            }
                            // Load-more is re-enabled and then disabled again if this page was
                            // short. A page of 20 keeps it on, and a page of 7 turns it off.
                            rcv.setNoMore(false);
                            if (list.size() < 20) {
                                rcv.setNoMore(true);
                            }

                            adapter.isFrom(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            rcv.setNoMore(true);
                        }
                    } else {
                        rcv.setNoMore(true);
                    }
                    // Evaluated after every parsed response, including empty ones, so the
                    // empty-state text follows the accumulated list.
                    if (allList.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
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

                // Only the first stored location row is used. With no rows at all, no paging or
                // location parameters are added.
                List<LocationDataSup> locations1 = LitePal.findAll(LocationDataSup.class);
                if (!Util.isEmpty(locations1)) {
                    LocationDataSup locationDataSup = locations1.get(0);
                    // An empty stored address shows a toast and returns without adding any
                    // parameters.
                    if (Util.isEmpty(locationDataSup.getmAddresss())) {
                        ToolToast.showToast(instance, "请重新获取当前位置");
                        return;
                    }
                    // Page size 20 matches the 20-item thresholds used by the success callback to
                    // decide about further pages.
                    request.add("pageNumber", pages);
                    request.add("pageSize", 20);
                    request.add("longitude", locationDataSup.getmLongitudes());
                    request.add("latitude", locationDataSup.getmLatitudes());
                    request.add("position", locationDataSup.getmAddresss());
                }

            }
        };
        r.executePostHeadRequest();
    }

    /**
     * Starts false, so load-more fetches nothing until getData has loaded at least 20 rows.
     */
    private boolean isOver;

    /**
     * Click targets are wired by ClubActivity_ViewBinding, which forwards each of these three ids
     * here.
     */
    @OnClick({R.id.top_back_bg, R.id.linear_topbar_right, R.id.tv_add_club})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.linear_topbar_right:
                IntentUtil.gotoActivity(instance, ClubMessageActivity.class, false);
                break;
            case R.id.tv_add_club:
                // CreateClubActivity receives "from" set to "club" in its extras.
                Bundle bundle = new Bundle();
                bundle.putString("from", "club");
                IntentUtil.gotoActivity(instance, CreateClubActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so registerReciver guards against
        // registering twice.
        registerReciver();
    }

    /**
     * 描述：注册广播
     */
    private void registerReciver() {
        // registered once; onDestroy unregisters it
        if (mReceiver != null) {
            return;
        }
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("Updatemess");
        myIntentFilter.addAction("dismissClub");
        if (mContext != null) {
            mContext.registerReceiver(mReceiver, myIntentFilter);
        }
    }

    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions do the same full reload: back to page one, list cleared, and own clubs
            // queried again, which may again fall through to getData.
            switch (intent.getAction()) {
                case "dismissClub":
                    pages = 1;
                    allList.clear();
                    adapter.notifyDataSetChanged();
                    getMyClub();
                    break;
                case "Updatemess":
                    pages = 1;
                    allList.clear();
                    adapter.notifyDataSetChanged();
                    getMyClub();
                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created in onStart, so no reload runs against a destroyed
        // activity.
        mContext.unregisterReceiver(mReceiver);
        isNow = false;
    }
}
