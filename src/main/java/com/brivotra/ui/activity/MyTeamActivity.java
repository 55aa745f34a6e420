/*
 * Shows the user's team in two parts. A header gives team size, total activity, the user's and the
 * referrer's avatars, and the referrer's name and phone; below it is a paged member list fetched
 * ten at a time from the MY_TEAM endpoint. A radio group in the header picks a filter sent as
 * isPass, and a filter change, pull-to-refresh or first open restarts at page 1, while the
 * bottom-load gesture asks for the next page. Each of these paths calls getData, which reads the
 * shared pages and isPass fields, appends results to allList (shared with the adapter) and sets
 * isOver and the no-more flag that control further loading. A loading dialog is shown on first
 * open and on filter changes, and the success and failure callbacks dismiss it.
 */
package com.brivotra.ui.activity;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.brivotra.adapter.MyTeamAdapter;
import com.brivotra.bean.MyTeamList;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    private TextView tv_team_allpeople;
    private TextView tv_team_active;
    private SimpleDraweeView img_myhead;
    private SimpleDraweeView img_head;
    private TextView tv_tuijian;
    private TextView tv_tuijianphone;
    /**
     * Backing list shared with the adapter. It is cleared before every page-1 request.
     */
    private ArrayList<MyTeamList.DataBean.ListBean> allList = new ArrayList<>();
    private MyTeamAdapter adapter;
    private MyTeamActivity instance;
    private Handler handler;
    /**
     * Set by a response that brought rows while the list totals ten or more. The load gesture
     * consumes it, so each response allows only one next-page request.
     */
    private boolean isOver;
    private int pages = 1;
    /**
     * Filter sent to the server: 0 for radio_all, 1 for radio_ispass, -1 for radio_nopass.
     */
    private int isPass = 0;
    /**
     * Created in init before the first getData call, whose callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected int setLayout() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void init() {
        instance = this;
        handler = new Handler();
        relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));

        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new MyTeamAdapter(instance, allList, R.layout.myteams_item);
        rcv.setAdapter(adapter);
        // Besides the summary views, the header carries the filter, back and recruiting buttons,
        // so their handlers are set up in getHeaderView rather than through bindings.
        rcv.addHeaderView(getHeaderView());

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a one-second delay the list is emptied and page 1 is requested with the
                // current filter. completeRefresh runs right after the request is sent, not when
                // the response arrives.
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

        // Loading stays off until a response brings a full page of ten rows.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // isOver is cleared as soon as the request starts. A second gesture before
                        // the response arrives therefore sets no-more instead of requesting
                        // another page.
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
        rcv.addItemDecoration(new BaseItemDecoration(instance, R.color.color_e9e9e9, 0));

        rcv.setFocusable(false);
        loadingDialog = new LoadingDialog(mContext);
        // The dialog is shown before the first request and is closed in onSucceed2 or onFailed2.
        loadingDialog.show();
        getData();
    }

    private View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.myteam_head, rcv, false);
        tv_team_allpeople = (TextView) view.findViewById(R.id.tv_team_allpeople);
        tv_team_active = (TextView) view.findViewById(R.id.tv_team_active);
        tv_tuijian = (TextView) view.findViewById(R.id.tv_tuijian);
        tv_tuijianphone = (TextView) view.findViewById(R.id.tv_tuijianphone);
        img_myhead = (SimpleDraweeView) view.findViewById(R.id.img_myhead);
        img_head = (SimpleDraweeView) view.findViewById(R.id.img_head);
        RadioGroup radiogroup = (RadioGroup) view.findViewById(R.id.radiogroup);
        RadioButton radio_all = (RadioButton) view.findViewById(R.id.radio_all);
        RadioButton radio_ispass = (RadioButton) view.findViewById(R.id.radio_ispass);
        RadioButton radio_nopass = (RadioButton) view.findViewById(R.id.radio_nopass);

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to isPass, drops the loaded rows and restarts at page 1
                // with the dialog showing. A checkedId that matches none of the three buttons
                // leaves isPass unchanged but still reloads.
                if (radio_all.getId() == checkedId) {
                    isPass = 0;
                } else if (radio_ispass.getId() == checkedId) {
                    isPass = 1;
                } else if (radio_nopass.getId() == checkedId) {
                    isPass = -1;
                }
                pages = 1;
                allList.clear();
                adapter.notifyDataSetChanged();
                loadingDialog.show();
                getData();
            }
        });
        view.findViewById(R.id.top_back_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.findViewById(R.id.tv_recruiting).setOnClickListener(new View.OnClickListener() {//招募中
            @Override
            public void onClick(View v) {
                IntentUtil.gotoActivity(mContext, RecruitingActivity.class, false);
            }
        });
        return view;
    }

    private void getData() {
        new AsyncRequest(mContext, 1000, Path.MY_TEAM) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // The dialog is dismissed first, so it closes even when the body is empty, HTML or
                // cannot be parsed.
                loadingDialog.dismiss();
                if (Util.isEmpty(result)) {
                    return;
                }
                String stripped = result.replaceAll("\r|\n", "");
                // Only a body beginning with the 12-character "<html><body>" marker is dropped.
                // There is no status check, so any JSON carrying data fills the header.
                String substring = stripped.substring(0, Math.min(12, stripped.length()));
                if (substring.endsWith("<html><body>")) {// HTML page instead of JSON
                    return;
                }
                try {
                    Gson gson = new Gson();
                    MyTeamList myTeamList = gson.fromJson(result, MyTeamList.class);

                    if (!Util.isEmpty(myTeamList.getData())) {
                        MyTeamList.DataBean data = myTeamList.getData();
                        // Header fields are refreshed on every page, not only page 1. A missing
                        // referrer nickname shows a fixed placeholder, and a missing phone shows
                        // blank.
                        tv_team_allpeople.setText("团队总人数：" + String.valueOf(data.getJiantuiCount()));
                        tv_team_active.setText("团队总活跃度：" + data.getTeamCountActive());
                        tv_tuijian.setText(Util.isEmpty(data.getRefereeNickName()) ? "游客" : data.getRefereeNickName());
                        tv_tuijianphone.setText(Util.isEmpty(data.getRefereePhone()) ? "" : data.getRefereePhone());
                        // An avatar without a URL falls back to a fixed default image address.
                        if (!Util.isEmpty(data.getHeadImageUrl())) {
                            img_myhead.setImageURI(Uri.parse(data.getHeadImageUrl()));
                        } else {
                            img_myhead.setImageURI(Uri.parse("https://static.example/chat/1.jpg"));
                        }
                        if (!Util.isEmpty(data.getRefereeHeadImageUrl())) {
                            img_head.setImageURI(Uri.parse(data.getRefereeHeadImageUrl()));
                        } else {
                            img_head.setImageURI(Uri.parse("https://static.example/chat/1.jpg"));
                        }
                        // An empty or missing list turns loading off. Otherwise rows are appended;
                        // for example, 10 rows then 3 rows give 13 in total, with no-more turned
                        // on because the second page is short.
                        if (!Util.isEmpty(data.getList())) {
                            List<MyTeamList.DataBean.ListBean> list = data.getList();
                            allList.addAll(list);

                            if (allList.size() >= 10) {
                                isOver = true;
                                if (list.size() == 0) {
                                    isOver = false;
                                }
                            } else {
                                isOver = false;
                            }
                            rcv.setNoMore(false);
                            if (list.size() < 10) {
                                rcv.setNoMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            rcv.setNoMore(true);
                        }
                    } else {
                        // Without data the header keeps its earlier values and loading is turned
                        // off.
                        rcv.setNoMore(true);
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
                // isPass and pages are read when the request is built, so a filter change or load
                // gesture must set them before calling getData.
                request.add("isPass", isPass);
                request.add("pageNumber", pages);
                request.add("pageSize", 10);
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("phone", SharedPreferenceUtil.getPhone());
            }
        }.executePostHeadRequest();
    }
}
