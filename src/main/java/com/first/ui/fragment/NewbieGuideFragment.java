/*
 * Shows a one-column, paged list fetched from Path.SCHOOL_DATA, keeps only entries whose type is
 * 2, and opens a detail screen for a tapped entry. init sets up the recycler view and makes the
 * first getData call. Pull-to-refresh starts again at page 1, and load-more asks for the next
 * page; both wait one second on a Handler before acting. The page counter, the allList that the
 * adapter shares and the isOver flag carry state between the listeners and the request callbacks.
 */
package com.first.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.first.bean.SchoolVCNListVo;
import com.first.ui.activity.NewBieGuideDetailActivity;
import com.ralvelio.adapter.NewBieGuideAdapter;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter.OnItemClickListener;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuideFragment extends BaseFragment {

    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    private Handler handler;
    private NewBieGuideAdapter adapter;//适配器
    /**
     * One list instance is handed to the adapter, so it is cleared and appended in place and then
     * followed by notifyDataSetChanged, never replaced.
     */
    private ArrayList<SchoolVCNListVo.DataBean.ListBean> allList = new ArrayList<>();
    /**
     * The 1-based page number sent as pageNumber. Load-more raises it, and a failed request for a
     * page above 1 lowers it again.
     */
    private int pages = 1;
    /**
     * True when the last parsed reply held a full page of 20 raw entries. Load-more reads it and
     * resets it to false until the next reply sets it.
     */
    private boolean isOver;
    @BindView(R.id.tv_no_datas)
    TextView tv_no_data;
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.rcv_public;
    }

    @Override
    protected void init() {
        handler = new Handler();
        //适配器
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new NewBieGuideAdapter(mContext, allList, R.layout.newbieguide_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets to page 1 and empties and redraws the list before requesting, so
                        // the new first page is not appended after old rows.
                        pages = 1;
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more starts switched off. A reply with a full page switches it on.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: page 2 returned 20 entries, so isOver is true; pages becomes 3
                        // and the request goes out. isOver is cleared at once, so a second scroll
                        // before the reply switches load-more off instead of asking for page 4.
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
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_e9e9e9, 0));
        rcv.setFocusable(false);
        //点击跳转去详情
        rcv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position indexes allList, the same list the adapter draws. The entry travels to
                // the detail screen as a Serializable under the key listBean.
                SchoolVCNListVo.DataBean.ListBean listBean = allList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("listBean", listBean);
                IntentUtil.gotoActivity(mContext, NewBieGuideDetailActivity.class, bundle, false);
            }
        });
        getData();
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    //请求数据
    private void getData() {
        new AsyncRequest(mContext, 1000, Path.SCHOOL_DATA) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // isNow is cleared in onDestroy, so a reply that arrives after destruction leaves
                // the views alone.
                if (!isNow) {
                    return;
                }
                try {
                    // Line breaks are stripped first, so an HTML page that begins with a newline
                    // is still caught before Gson sees it. Empty or HTML replies skip parsing but
                    // still reach the empty-state update below.
                    if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                        try {
                            Gson gson = new Gson();
                            SchoolVCNListVo schoolVCNListVo = gson.fromJson(result, SchoolVCNListVo.class);
                            if (schoolVCNListVo.getStatus() == 200) {
                                if (!Util.isEmpty(schoolVCNListVo.getData())) {
                                    List<SchoolVCNListVo.DataBean.ListBean> list = schoolVCNListVo.getData().getList();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getType() == 2) {
                                            allList.add(list.get(i));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    // The test counts the raw reply, not the kept entries. A reply
                                    // of 20 entries with 5 of type 2 adds 5 rows and keeps isOver
                                    // true, while a reply of 12 entries sets it false.
                                    isOver = list.size() >= 20;
                                }
                            }
                        } catch (Exception e) {
                            // A parse error is caught here, so the empty-state label and the
                            // load-more switch below are still updated.
                            e.printStackTrace();
                        }
                    }
                    if (allList.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                    rcv.setNoMore(!isOver);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailed2(int what, String result) {
                // Example: page 3 fails, so pages drops to 2 and isOver turns true; the next
                // load-more raises pages to 3 and asks for the same page again. A failed first
                // page changes nothing.
                if (pages > 1) {
                    pages--;
                    isOver = true;
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> mRequest) {
                mRequest.add("pageNumber", pages);
                mRequest.add("pageSize", 20);
                mRequest.add("userId", SharedPreferenceUtil.getUserId());
            }
        }.executePostRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isNow = false;
    }
}
