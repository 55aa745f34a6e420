/*
 * Lists the current user's pending events page by page from Path.EVENT_MY_WAIT, and shows an
 * empty-state prompt when there are none. Pull-to-refresh clears allList and reloads page 1;
 * pull-to-load asks for the next page only while isOver allows it. Each reply appends its whole
 * list to allList, which the adapter shares, and sets both isOver and the recycler's no-more
 * footer.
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

public class WaitEventFragment extends BaseFragment {
    @BindView(R.id.rcv_event_my)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private Handler handler;
    /**
     * Permission for one more page request. It is set from the reply in getData and cleared by the
     * load runnable.
     */
    private boolean isOver;
    private ArrayList<MyEventList.DataBean.ListBean> allList = new ArrayList<>();
    private int pages = 1;
    private MyEventAdapter adapter;

    /**
     * Cleared in onDestroy so that replies arriving afterwards return before touching the list or
     * the views.
     */
    private boolean isNow = true;



    @Override
    protected int setLayout() {
        return R.layout.waitevent_fragment;
    }

    @Override
    protected void init() {
        handler = new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager( 1, 1, false));
        //设置适配器
        adapter = new MyEventAdapter(mContext, allList, R.layout.myevent_item);
        rcv.setAdapter(adapter);

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Runs one second after the pull. completeRefresh follows the request immediately
                // rather than waiting for its reply.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;// 当前为第一页
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });

        rcv.setNoMore(true);
        //加载更多
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int currentLoadItemsCount) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isOver is set by a reply, and again when a later page fails. Each true
                        // value allows one more page request.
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
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_e9e9e9, 10));
        rcv.setFocusable(false);
        getData();
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    /**
     * Posts the user ID stored under "ID" (empty when missing), the page number and a page size of
     * 20 through executePostHeadRequest.
     */
    private void getData() {
        new AsyncRequest(mContext, 800, Path.EVENT_MY_WAIT) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean bean) {
                if (!isNow){
                    return;
                }
                if (!Util.isEmpty(result)) {
                    if (!result.replaceAll("\r|\n", "")
                            .startsWith("<html><body>")) {
                        try {
                            Gson gson = new Gson();
                            MyEventList myEventList = gson.fromJson(result, MyEventList.class);
                            if (myEventList.getRtnCode()==200){
                                MyEventList.DataBean data = myEventList.getData();
                                // isOver is judged on the total list, while the footer is judged
                                // on this page. Page 1 with 20 entries gives 20 rows, isOver true
                                // and load-more on. Page 2 with 5 entries gives 25 rows and isOver
                                // still true, but setNoMore(true) stops loading. A first page of
                                // 12 leaves both off.
                                if (!Util.isEmpty(data.getList())){
                                    List<MyEventList.DataBean.ListBean> beanList = data.getList();
                                    allList.addAll(beanList);
                                    if (allList.size() >= 20) {
                                        isOver = true;
                                     /*当整页的条目为0时在不加载更多*/
                                        if (beanList.size() == 0) {
                                            isOver = false;
                                        }
                                    } else {
                                        isOver = false;
                                    }
                                    rcv.setNoMore(false);
                                    if (beanList.size() < 20) {
                                        rcv.setNoMore(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                }else {
                                    rcv.setNoMore(true);
                                }
                            }

                            // The prompt appears whenever nothing has been loaded, including after
                            // a non-200 reply on the first page. It is skipped for an HTML reply
                            // or a blank result.
                            if (allList.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setText("您还没有待进行的赛事\n赶快去报名参赛吧");
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // Rolls back a failed later page so the next pull requests it again. If page 3
                // fails, pages becomes 2 and the next load asks for 3. A failed page 1 changes
                // nothing.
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
                request.add("user_id", SharedPreferenceUtil.getInstance(mContext).getString("ID", ""));
                request.add("pageNumber", pages);
                request.add("pageSize", 20);
            }
        }.executePostHeadRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, late replies stop at the isNow check.
        isNow = false;
    }
}
