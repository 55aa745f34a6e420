/*
 * Shows a two-column, paged list from Path.SCHOOL_DATA that keeps only entries of type 0, with a
 * loading dialog over the first fetch. Pull-to-refresh restarts at page 1 with an empty list.
 * Load-more requests the next page only when the previous reply was a full page of 20. Both
 * listeners wait one second on a Handler first. The page counter, the allList shared with the
 * adapter and the isOver flag carry state between the listeners and the request callbacks.
 */
package com.first.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.first.adapter.VideoAdapter;
import com.first.bean.SchoolVCNListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.LoadingDialog;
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

public class VideoFragment extends BaseFragment {

    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    private Handler handler;
    private VideoAdapter adapter;//适配器
    private ArrayList<SchoolVCNListVo.DataBean.ListBean> allList = new ArrayList<>();
    /**
     * The 1-based page sent as pageNumber. Load-more raises it, and a failed later page lowers it.
     */
    private int pages = 1;
    /**
     * True after a reply of at least 20 raw entries. Load-more consumes it and sets it back to
     * false until the next reply.
     */
    private boolean isOver;
    @BindView(R.id.tv_no_datas)
    TextView tv_no_data;
    private LoadingDialog loadingDialog;
    /**
     * Cleared in onDestroy. onSucceed2 then returns before touching the dialog or views.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.view_fragment;
    }

    @Override
    protected void init() {
        relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));
        handler = new Handler();
        //适配器
        rcv.setLayoutManager(new WZMGridLayoutManager(2, 1, false));
        adapter = new VideoAdapter(mContext, allList, R.layout.video_item);
        rcv.setAdapter(adapter);

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets the page and empties the list before requesting, so the first
                        // page is not appended after the old rows.
                        pages = 1;
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: the last reply had 20 entries, so pages goes from 1 to 2 and
                        // the request is sent. Clearing isOver at once means a second scroll
                        // before the reply turns load-more off instead of asking for page 3.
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
        // The dialog is shown only here, before the first request. Later refresh and load-more
        // replies still call dismiss on it.
        loadingDialog=new LoadingDialog(mContext);
        loadingDialog.show();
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
                if (!isNow) {
                    return;
                }
                loadingDialog.dismiss();
                try {
                    // CR and LF are removed before the check, so an HTML reply starting with a
                    // newline is still kept from Gson.
                    if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                        Gson gson = new Gson();
                        SchoolVCNListVo schoolVCNListVo = gson.fromJson(result, SchoolVCNListVo.class);
                        if (schoolVCNListVo.getStatus() == 200) {
                            if (!Util.isEmpty(schoolVCNListVo.getData())) {
                                List<SchoolVCNListVo.DataBean.ListBean> list = schoolVCNListVo.getData().getList();
                                for (int i = 0; i < list.size(); i++) {
                                    // Only type 0 entries are listed; other types in the same
                                    // reply are dropped.
                                    if (list.get(i).getType() == 0) {
                                        allList.add(list.get(i));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // The count uses the raw reply. For example, 20 entries with 3 of
                                // type 0 add 3 rows and still keep isOver true.
                                isOver = list.size() >= 20;
                            }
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
                // Failure closes the dialog and, for a later page, rolls the page back so it can be
                // requested again. The list and the empty-state label stay as they were.
                loadingDialog.dismiss();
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
                // A pageSize of 20 matches the full-page threshold used for isOver.
                mRequest.add("pageNumber", pages);
                mRequest.add("pageSize", 20);
                mRequest.add("userId", SharedPreferenceUtil.getUserId());
            }
        }.executePostHeadRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isNow = false;
        // The null check covers destruction before init created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
