/*
 * Shows a paged list of club messages in a pull-to-refresh, auto-loading list and lets the user
 * clear all of them. init sets up the list and its listeners, then fetches page one. getData posts
 * the user id, the page number and a page size of 20, appends the parsed page to allList (which
 * the adapter displays) and updates the paging flags. Pull-to-refresh, a successful clear and the
 * "agreeclubSuccess" broadcast all reload the list the same way: set pages to 1, empty allList,
 * notify the adapter, then call getData. Clearing runs only after the user confirms in a popup.
 */
package com.first.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.adapter.ClubMessageAdapter;
import com.first.bean.ClubMessageListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class ClubMessageActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;              // 顶部标题
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;              // 顶部下一步
    @BindView(R.id.linear_topbar_right)
    LinearLayout linear_topbar_right;   // 整个右边按钮
    @BindView(R.id.app_topbar_right)
    ImageView app_topbar_right;         // 顶部右边按钮
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;                // 无数据提示

    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;

    private ClubMessageAdapter adapter;

    /**
     * Given to the adapter at construction; every clear or append here is followed by
     * adapter.notifyDataSetChanged so the list view matches it.
     */
    private ArrayList<ClubMessageListVo.DataBean.ListBean> allList = new ArrayList<>();

    private Handler handler;

    /**
     * 1-based page number sent as pageNumber; only load-more increments it, and every full reload
     * resets it to 1.
     */
    private int pages = 1;      // 当前页数

    /**
     * Set by getData when the last response may allow another page; load-more reads it and resets
     * it to false right after issuing the next request.
     */
    private boolean isOver;     // 是否可以加载更多数据

    private BroadcastReceiver mReceiver;

    @Override
    protected int setLayout() {
        return R.layout.activity_club_message;
    }

    @Override
    protected void init() {
        topbar_title.setText("俱乐部消息");
        top_bar_next.setVisibility(View.GONE);
        // 设置右边图标和显示
        linear_topbar_right.setVisibility(View.VISIBLE);
        app_topbar_right.setImageResource(R.drawable.img_clear);
        // Used only to delay the refresh and load-more work by one second.
        handler = new Handler();
        relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new ClubMessageAdapter(mContext, allList, R.layout.clubmessage_item);
        rcv.setAdapter(adapter);
        // 下拉刷新监听
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset the page and empty the list before getData, or the new page-one
                        // rows would be appended after the old ones.
                        pages = 1;
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000L);
            }
        });
        // 没有更多数据默认
        rcv.setNoMore(true);
        // 加载更多监听
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int i) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only one page request follows each true isOver; a second load gesture
                        // before getData sets the flag again just turns on no-more.
                        if (isOver) {
                            pages++;
                            getData();
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }
                        rcv.completeLoad();
                    }
                }, 1000L);
            }
        });
        // 设置item间隔线
        rcv.addItemDecoration(new BaseItemDecoration(mContext,
                R.color.color_e9e9e9, 1));
        // 与滚动冲突, 取消焦点
        rcv.setFocusable(false);
        // 获取数据
        getData();
    }

    /**
     * 获取消息数据
     */
    private void getData() {
        new AsyncRequest(mContext, 1000, Path.CLUB_MESSAGE) {
            @Override
            public void add2(Request<String> request) {
                request.add("userId", SharedPreferenceUtil.getUserId());     // 登录用户id
                request.add("pageNumber", pages);    // 当前页数
                request.add("pageSize", 20);  // 每页显示条数
            }

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Skips empty bodies and bodies that start with "<html><body>" once CR and LF are
                // removed; only the remaining text is parsed as JSON.
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        ClubMessageListVo clubMessageListVo = gson.fromJson(result, ClubMessageListVo.class);
                        // A status other than 200 leaves the list, the flags and the empty-state
                        // view unchanged.
                        if (clubMessageListVo.getStatus() == 200) {
                            if (!Util.isEmpty(clubMessageListVo.getData())) {

                                ClubMessageListVo.DataBean data = clubMessageListVo.getData();
                                List<ClubMessageListVo.DataBean.ListBean> list = data.getList();
                                // Rows are appended rather than replaced, so a caller that wants a
                                // fresh list must first clear allList and reset pages.
                                allList.addAll(list);
                                // isOver depends on the total list size, not on this page. A first
                                // page of 20 gives 20 >= 20 and a non-empty page, so isOver is
                                // true. A later page of 5 gives 25, so isOver stays true. A first
                                // page of 7 gives 7 < 20, so isOver is false.
                                if (allList.size() >= 20) {
                                    isOver = true;
                                    if (list.size() == 0) {
                                        isOver = false;
                                    }
                                } else {
                                    isOver = false;
                                }
                                // No-more depends only on this page's size. 20 rows keep loading
                                // enabled, while 5 rows, or none, switch it off.
                                rcv.setNoMore(false);
                                if (list.size() < 20) {
                                    rcv.setNoMore(true);
                                }
                            } else {
                                rcv.setNoMore(true);
                            }
                            adapter.notifyDataSetChanged();
                            // The empty-data hint depends on the whole accumulated list, so an
                            // empty later page does not show it.
                            if (allList.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors or a null list inside the data end here, after the stack
                        // trace is printed, with no change to the view.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }
        }.executePostHeadRequest();
    }

    /**
     * 清除所有消息
     */
    private void getCleanData() {
        // Posts only the user id; on success the list is reloaded from page one.
        new AsyncRequest(mContext, 1000, Path.CLUB_CLEANMESSAGE) {
            @Override
            public void add2(Request<String> request) {
                request.add("userId", SharedPreferenceUtil.getUserId());
            }

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        PubGson pubGson = gson.fromJson(result, PubGson.class);
                        // The server's data field is shown as a toast whatever the status is.
                        ToolToast.showToast(mContext, pubGson.getData());
                        // After a successful clear, this uses the same reload order as
                        // pull-to-refresh so the list matches the server.
                        if (pubGson.getStatus() == 200) {
                            pages = 1;
                            allList.clear();
                            adapter.notifyDataSetChanged();
                            getData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }
        }.executePostHeadRequest();
    }

    @OnClick({R.id.top_back_bg, R.id.linear_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.linear_topbar_right:
                // The right top-bar button only opens the confirmation popup; the clear request is
                // sent from the popup's OK button.
                new XPopup.Builder(mContext)
                        .asCustom(new CustomPopup(mContext))
                        .show();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart; registerReciver registers only once.
        registerReciver();
    }

    /**
     * 注册广播
     */
    private void registerReciver() {
        // registered once; onDestroy unregisters it
        if (mReceiver != null) {
            return;
        }
        // The receiver is created and registered together, so a non-null mReceiver also marks that
        // registration has been attempted.
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("agreeclubSuccess");//入会审批成功刷新
        if (mContext != null) {
            mContext.registerReceiver(mReceiver, myIntentFilter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in registerReciver on the same context.
        mContext.unregisterReceiver(mReceiver);
    }

    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches the action string registered in registerReciver and triggers the same
            // page-one reload used elsewhere.
            switch (action) {
                case "agreeclubSuccess":
                    pages = 1;
                    allList.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    break;
            }
        }
    }

    /**
     * 清除Popup
     */
    class CustomPopup extends CenterPopupView {

        public CustomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            ((TextView) findViewById(R.id.tv_dialog_title)).setText("您确定要清空所有消息吗？");
            findViewById(R.id.tv_dialog_ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK sends the clear request and then closes the popup; the cancel button
                    // below only closes it.
                    getCleanData();
                    dismiss();
                }
            });

            findViewById(R.id.tv_dialog_esc).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            // This layout must contain tv_dialog_title, tv_dialog_ok and tv_dialog_esc, which
            // initPopupContent looks up.
            return R.layout.public_dialog;
        }
    }
}
