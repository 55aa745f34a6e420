/*
 * Shows a paged list of events in a pull-to-refresh, auto-loading recycler view, with a top-bar
 * button that opens the user's own events. Each getData call posts pageNumber and pageSize 20 to
 * the event list endpoint, parses the JSON reply with Gson and appends the items to allList, the
 * same list the adapter renders. Pull-to-refresh resets the page to 1 and empties the list before
 * fetching again. Load-more asks for the next page only when the last reply set isOver. isNow,
 * cleared in onDestroy, makes replies that arrive after destruction do nothing.
 */
package com.first.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.adapter.EventAdapter;
import com.first.bean.EventListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class EventActivity extends BaseActivity {
    /**
     * Passed to AsyncRequest as the request code; the callbacks receive it as what but never
     * branch on it.
     */
    private int SEND_CODE = 1000;
    /**
     * Self reference for the anonymous listeners and request below, where this would mean the
     * inner class.
     */
    private EventActivity instance;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.rcv_event)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private EventAdapter adapter;
    /**
     * Shared with the adapter by reference and changed in place before notifyDataSetChanged, so it
     * must never be reassigned.
     */
    private ArrayList<EventListVo.DataBean.ListBean> allList = new ArrayList<>();
    /**
     * Bound to the looper of the thread that runs init, so the delayed refresh and load runnables
     * run on that thread.
     */
    private Handler handler;
    /**
     * One-based page number sent as pageNumber; refresh sets it back to 1 and load-more increments
     * it.
     */
    private int pages = 1;
    private boolean isNow = true;
    /**
     * Set by a reply once the accumulated list holds at least 20 items; load-more requests the
     * next page only while it is true.
     */
    private boolean isOver;

    @Override
    protected int setLayout() {
        return R.layout.activity_event;
    }

    @Override
    protected void init() {
        instance = this;
        handler = new Handler();
        topbar_title.setText("赛事");
        top_bar_next.setText("我的赛事");

        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));    //1、设置布局管理器[如果用到分割线，要用BaseItemDecoration或改写ItemDecoration]

        adapter = new EventAdapter(instance, allList, R.layout.event_item);
        rcv.setAdapter(adapter);

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {   //下拉刷新
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Page reset, list clear and adapter notify must come before getData, or
                        // page 1 rows would be appended after the old rows.
                        pages = 1;
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        getData();

                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });

        rcv.setNoMore(true);//自动加载做初始化赋值
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int loadType) {    //上拉加载
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a first page of 20 items makes allList.size() 20, so isOver is
                        // true and this requests page 2; a first page of 12 leaves isOver false
                        // and the list is marked as having no more.
                        if (isOver) {
                            pages++;
                            getData();
                            // Cleared right after the request so a second load event before the
                            // reply arrives does not advance pages again; the reply sets it anew.
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }

                        rcv.completeLoad();

                    }
                }, 1000);
            }
        });

        rcv.addItemDecoration(new BaseItemDecoration(instance, R.color.color_e9e9e9, 10));  //3、设置间隔线[如果用,要用BaseItemDecoration或改写ItemDecoration]
        rcv.setFocusable(false);
        // Initial fetch of page 1 once the list and listeners are in place.
        getData();
    }

    /**
     * Requests the page held in pages; the reply is appended to allList rather than replacing it,
     * so callers reset the list first when starting over.
     */
    private void getData() {
        // 网络请求
        new AsyncRequest(mContext, SEND_CODE, Path.EVENT_LIST) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (!isNow) {
                    return;
                }
                // Empty bodies and bodies that begin with an HTML body tag once CR and LF are
                // removed are skipped, so only non-HTML text reaches Gson.
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        EventListVo vo = gson.fromJson(result, EventListVo.class);
                        // Only rtnCode 200 appends rows; any other code leaves the list as it is
                        // but still updates the empty-state label below.
                        if (vo.getRtnCode() == 200) {
                            EventListVo.DataBean data = vo.getData();
                            if (!Util.isEmpty(data.getList())) {
                                List<EventListVo.DataBean.ListBean> list = data.getList();
                                allList.addAll(list);
                                // The threshold 20 matches pageSize in add2 and is compared with
                                // the total accumulated so far, not with this page alone.
                                if (allList.size() >= 20) {
                                    isOver = true;
                                    if (list.size() == 0) {
                                        isOver = false;
                                    }
                                } else {
                                    isOver = false;
                                }
                                // Loading is re-enabled and then turned off again when this page
                                // is shorter than 20: a page of 20 keeps auto-load on, a page of 7
                                // marks the end.
                                rcv.setNoMore(false);
                                if (list.size() < 20) {
                                    rcv.setNoMore(true);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                rcv.setNoMore(true);
                            }
                        }
                        // The empty-state label follows the accumulated list, so it appears only
                        // while nothing has been loaded at all.
                        if (allList.size() == 0) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_data.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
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

            @Override
            public void add2(Request<String> request) {
                // pages is read at the time the request is built, so the increment in load-more
                // must happen before getData.
                request.add("pageNumber", pages);
                request.add("pageSize", 20);
            }
        }.executePostHeadRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets requests still in flight see that the screen is gone and skip touching its views.
        isNow = false;
    }

    /**
     * Back closes this screen; the top-bar button opens MyEventActivity.
     */
    @OnClick({R.id.top_back_bg, R.id.top_bar_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.top_bar_next:
                IntentUtil.gotoActivity(instance, MyEventActivity.class, false);
                break;
        }
    }

}
