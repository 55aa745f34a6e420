/*
 * Lists the current user's ongoing events in pages of 20, appending each page's items to allList,
 * which the adapter displays. Pull-to-refresh goes back to page 1 and empties the list before
 * fetching. Scrolling to the end fetches the next page only while isOver is set, and when a later
 * page fails the page number steps back so the next scroll retries that page. Each parsed reply
 * also shows or hides a no-data message depending on whether allList is empty, and replies that
 * arrive after onDestroy are dropped through isNow.
 */
package com.first.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.first.adapter.MyEventAdapter;
import com.first.bean.MyEventList;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class GoingEventFragment extends BaseFragment {

    @BindView(R.id.rcv_event_my)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Holds every page loaded since the last refresh; the adapter is built on this same list, so
     * each change is followed by notifyDataSetChanged.
     */
    private ArrayList<MyEventList.DataBean.ListBean> allList = new ArrayList<>();
    /**
     * One-based page number sent as pageNumber; it is raised before a next-page request and
     * lowered again if that request fails.
     */
    private int pages = 1;
    private MyEventAdapter adapter;
    private Handler handler;
    /**
     * isOver is set when the last reply left at least 20 items loaded, and again when a later
     * page fails. It allows exactly one next-page request.
     */
    private boolean isOver;
    /**
     * Cleared in onDestroy so that replies arriving afterwards do not touch the views.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.waitevent_fragment;
    }

    @Override
    protected void init() {
        handler = new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new MyEventAdapter(mContext, allList, R.layout.myevent_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a one-second delay this resets to page 1 and clears the list before
                // fetching; completeRefresh runs as soon as the request is started, not when its
                // reply arrives.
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

        // Load-more starts switched off; only a reply carrying a full page of 20 switches it back
        // on.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isOver is cleared right after the request so another scroll cannot ask
                        // for a further page before the reply arrives; without isOver, load-more
                        // is switched off instead.
                        if (isOver) {
                            pages++;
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
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_e9e9e9, 10));
        rcv.setFocusable(false);
        getData();
    }

    private void getData() {
        new AsyncRequest(mContext, 800, Path.EVENT_MY_GOON) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (!isNow) {
                    return;
                }
                if (Util.isEmpty(result)){
                    return;
                }
                // Replies that start with an HTML body once CR and LF are stripped are skipped
                // entirely, including the no-data update.
                if (!result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        MyEventList model = gson.fromJson(result, MyEventList.class);
                        if (model.getRtnCode() == 200) {
                            MyEventList.DataBean dataBean = model.getData();
                            if (!Util.isEmpty(dataBean.getList())) {
                                List<MyEventList.DataBean.ListBean> list = dataBean.getList();
                                allList.addAll(list);
                                // For example, a first page of 20 gives 20 items, so isOver is set
                                // and load-more stays on; a second page of 7 brings the total to
                                // 27, which keeps isOver set, but the short page switches
                                // load-more off.
                                if (allList.size() >= 20) {
                                    isOver = true;
                                    if (list.size() == 0) {
                                        isOver = false;
                                    }
                                } else {
                                    isOver = false;
                                }

                                rcv.setNoMore(false);

                                if (list.size() < 20) {
                                    rcv.setNoMore(true);
                                }

                                adapter.notifyDataSetChanged();
                            } else {
                                rcv.setNoMore(true);
                            }
                        }

                        // Runs for every parsed reply, including one with a non-200 code, so the
                        // message always matches the list.
                        if (allList.size() == 0) {
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText("您还没有在进行的赛事\n请留意比赛时间哦");
                        } else {
                            tv_no_data.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // A failure on page 1 changes nothing; a later page is rolled back and isOver is
                // set again, so the next scroll asks for the same page.
                if (pages > 1) {
                    pages--;
                    isOver = true;
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // pageSize must stay equal to the 20 used in the reply checks, which treat a
                // shorter page as the last one; user_id falls back to an empty string when no "ID"
                // is stored.
                request.add("pageNumber", pages);
                request.add("pageSize", 20);
                request.add("user_id", SharedPreferenceUtil.getInstance(mContext).getString("ID", ""));
            }
        }.executePostHeadRequest();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isNow = false;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }
}
