/*
 * Shows a list of nearby users fetched from the server for the first stored location record. init
 * sets up the recycler view with refresh and load-more handlers, hides the list and makes the
 * first getData call. getData posts the user id and location. Its success callback appends the
 * parsed entries to allList, refreshes the adapter and switches between the list and an
 * empty-state message. onDestroy sets isNow to false so that responses arriving later are ignored.
 */
package com.first.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.first.adapter.NearPeopleAdapter;
import com.first.bean.NearPeopleListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.LocationDataSup;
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
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class NearPeopleFragment extends BaseFragment {

    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_create_team)
    TextView tv_create_team;

    /**
     * The load-more handler reads this flag. When it is true, the handler advances pages,
     * refetches and resets the flag to false.
     */
    private boolean isOver;
    private Handler handler;
    private NearPeopleAdapter adapter;
    /**
     * Collects results across responses. It is passed to the adapter in init, and every change to
     * it is followed by notifyDataSetChanged.
     */
    private ArrayList<NearPeopleListVo.DataBean.ListBean> allList = new ArrayList<>();
    private int pages = 1;
    /**
     * onDestroy sets this to false. onSucceed2 checks it so that a response arriving after
     * destruction does not touch the views.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.team_fragmet_public;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void init() {
        handler = new Handler();
        rcv.setLayoutManager(new WZMGridLayoutManager(1,1,false));
        adapter = new NearPeopleAdapter(mContext, allList, R.layout.clubmember_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a one-second delay on handler, allList is emptied and the adapter notified
                // before getData runs, so the new response is not appended to the old entries.
                // completeRefresh runs as soon as getData returns and does not wait for
                // onSucceed2.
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

        /**
         * noMoreContent ：没有更多内容
         *
         * */
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int pageNum) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If isOver is false, the list is marked as having no more content and no
                        // request is made. completeLoad ends the loading state in both branches.
                        if (isOver) {
                            pages = pages + 1;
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
        /**
         * 添加分割线
         *
         * */
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_e9e9e9, 0));
        rcv.setFocusable(false);
        // The list stays hidden until a response brings at least one entry.
        rcv.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, 1000, Path.TEAM_NEARMEMBER) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String content, ResponseBean responseBean) {
                if (!isNow) {
                    return;
                }
                try {
                    if (!Util.isEmpty(content)) {
                        // 服务器返回 HTML 页面时不解析
                        String stripped = content.replaceAll("\r|\n", "");
                        // Line breaks are removed and at most 12 characters are kept; Math.min
                        // keeps substring in range when the content is shorter. For example,
                        // "\r\n<html><body>..." becomes "<html><body>" and is skipped, while a
                        // body starting with "{" is parsed.
                        String substring = stripped.substring(0, Math.min(12, stripped.length()));
                        if (!substring.endsWith("<html><body>")) {
                            /**
                             * 数据解析
                             *
                             * */
                            Gson g = new Gson();
                            NearPeopleListVo nPLVo = g.fromJson(content, NearPeopleListVo.class);
                            // Entries are appended only when status is 200 and data is present.
                            // Otherwise allList keeps what it already had, and the check below
                            // sets visibility from that.
                            if (nPLVo.getStatus() == 200 && !Util.isEmpty(nPLVo.getData())) {
                                List<NearPeopleListVo.DataBean.ListBean> list = nPLVo.getData().getList();
                                allList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                            // With no entries at all, the list is hidden and both the message and
                            // the create-team button are shown. A single entry reverses all three.
                            if (allList.size() == 0) {
                                rcv.setVisibility(View.GONE);
                                tv_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setText("您附近还没有小伙伴\n去分享给你的小伙伴吧！");
                                tv_create_team.setVisibility(View.VISIBLE);
                            } else {
                                rcv.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                                tv_create_team.setVisibility(View.GONE);
                            }
                        }
                    }
                    // This runs whether or not content was empty, as long as nothing threw. An
                    // exception is printed and leaves the views as they were.
                    rcv.setNoMore(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String content) {
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> mRequest) {
                // The first stored LocationDataSup record supplies the address, longitude and
                // latitude. If none is stored, a toast reports the failure and no parameters are
                // added.
                List<LocationDataSup> locationDataSups = LitePal.findAll(LocationDataSup.class);
                if (Util.isEmpty(locationDataSups)) {
                    ToolToast.showToast(mContext, "获取当前位置失败");
                    return;
                }
                mRequest.add("userId", SharedPreferenceUtil.getUserId());
                mRequest.add("position", locationDataSups.get(0).getmAddresss());
                // positionNum is always sent as the fixed value 5000.
                mRequest.add("positionNum", 5000);
                mRequest.add("longitude", locationDataSups.get(0).getmLongitudes());
                mRequest.add("latitude", locationDataSups.get(0).getmLatitudes());
            }
        };
        asyncRequest.executePostRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isNow = false;
    }

}
