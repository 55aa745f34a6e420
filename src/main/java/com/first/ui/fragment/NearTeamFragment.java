/*
 * Lists nearby teams fetched from the server for the first stored location and fetches again when
 * a "nearTeam" broadcast arrives. init configures the recycler view, hides it, makes the first
 * getData call and registers the receiver. onDestroy unregisters that receiver and sets isNow to
 * false so that later responses are dropped. getData's success callback appends the parsed team
 * entries to allList, notifies the adapter and switches between the list and an empty-state
 * message. In that message, the create-team button depends on MyTeamFragment.teamId.
 */
package com.first.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.first.adapter.NearTeamAdapter;
import com.first.bean.NearTeamListVo;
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

public class NearTeamFragment extends BaseFragment {

    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_create_team)
    TextView tv_create_team;
    @BindView(R.id.relative_team_view)
    RelativeLayout relative_team_view;

    private boolean isOver;
    private Handler handler;
    private NearTeamAdapter adapter;
    /**
     * Holds the entries from every response since the last reset. It is passed to the adapter in
     * init, so each change is followed by notifyDataSetChanged.
     */
    private ArrayList<NearTeamListVo.DataBean.UserListBean> allList = new ArrayList<>();
    private int pages = 1;
    private boolean isNow = true;
    /**
     * Created and registered in registerReciver. onDestroy unregisters this same instance.
     */
    private BroadcastReceiver mReceiver;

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
        adapter = new NearTeamAdapter(mContext, allList, R.layout.nearteam_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a one-second delay on handler, pages and allList are reset and the adapter
                // notified before the refetch, so results are not added to stale entries.
                // completeRefresh follows getData at once and does not wait for the response.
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
                        // isOver controls paging: when set, it increases pages, refetches once and
                        // clears itself. Otherwise the list is marked as having no more content.
                        // completeLoad runs in either case.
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

        // Stays hidden until a response yields entries.
        rcv.setVisibility(View.GONE);

        getData();

        // Registered after the first getData call. onDestroy unregisters the receiver created
        // here.
        registerReciver();
    }

    private void getData() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, 1000, Path.TEAM_NEARTEAM) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String content, ResponseBean responseBean) {
                // A response that arrives after onDestroy is ignored and does not touch the views.
                if (!isNow) {
                    return;
                }
                try {
                    if (!Util.isEmpty(content)) {
                        // 服务器返回 HTML 页面时不解析
                        String stripped = content.replaceAll("\r|\n", "");
                        // Keeps at most the first 12 characters after line breaks are removed. For
                        // example, "\n<html><body>..." gives "<html><body>" and is not parsed, and
                        // content shorter than 12 characters stays in range.
                        String substring = stripped.substring(0, Math.min(12, stripped.length()));
                        if (!substring.endsWith("<html><body>")) {
                            /**
                             * 数据解析
                             *
                             * */
                            Gson g = new Gson();
                            NearTeamListVo nTLVo = g.fromJson(content, NearTeamListVo.class);
                            // Only a status of 200 with data present appends entries. Any other
                            // response leaves allList unchanged.
                            if (nTLVo.getStatus() == 200 && !Util.isEmpty(nTLVo.getData())) {
                                List<NearTeamListVo.DataBean.UserListBean> list = nTLVo.getData().getUserList();
                                allList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }

                            // With no entries, the create-team button is hidden when
                            // MyTeamFragment.teamId is non-empty and shown when it is empty. Any
                            // entries hide both the message and the button.
                            if (allList.size() == 0) {
                                rcv.setVisibility(View.GONE);
                                tv_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setText("您附近还没有任何队伍！");
                                if (!Util.isEmpty(MyTeamFragment.teamId)) {
                                    tv_create_team.setVisibility(View.GONE);
                                } else {
                                    tv_create_team.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rcv.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                                tv_create_team.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Reached when content is empty or was parsed without an exception. A thrown
                    // exception is printed and leaves the views untouched.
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
                // The first LocationDataSup record supplies the address and coordinates. If none
                // is stored, a toast reports the failure and no parameters are added.
                List<LocationDataSup> all = LitePal.findAll(LocationDataSup.class);
                if (Util.isEmpty(all)) {
                    ToolToast.showToast(mContext, "获取当前位置失败");
                    return;
                }
                mRequest.add("userId", SharedPreferenceUtil.getUserId());
                mRequest.add("position", all.get(0).getmAddresss());
                // positionNum is always the constant 5000.
                mRequest.add("positionNum", 5000);
                mRequest.add("longitude", all.get(0).getmLongitudes());
                mRequest.add("latitude", all.get(0).getmLatitudes());
            }
        };
        asyncRequest.executePostRequest();
    }

    private void registerReciver() {
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        // Only intents with the action "nearTeam" reach MyBroadcast.
        myIntentFilter.addAction("nearTeam");
        //注册receiver
        mContext.registerReceiver(mReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created in init, then marks the fragment as gone for pending
        // responses.
        mContext.unregisterReceiver(mReceiver);
        isNow = false;
    }

    /**
     * An inner class, so it can reset the fragment's pages, allList and adapter directly.
     */
    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Performs the same reset as pull-to-refresh, but at once and without
                // completeRefresh.
                case "nearTeam":
                    pages = 1;
                    allList.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    break;
            }
        }
    }

}
