/*
 * Shows a list of club or team members for the user to check, and sends the checked member ids
 * back to the calling screen. init reads the extras and binds the recycler view to allList through
 * the adapter, then loads the first batch. The "from" extra picks the request: "club" uses
 * getClubData, which pages 20 rows at a time; any other value uses getMemberList, which loads one
 * unpaged list. Both loaders append to allList, skip the entry matching createId, and refresh the
 * adapter and the empty-state label. Pull-to-refresh clears the list and reloads. The isNow flag
 * stops responses that arrive after onDestroy from touching the views.
 */
package com.first.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.adapter.ManagerClubAdapter;
import com.first.bean.ClubMemberListVo;
import com.first.bean.ManagerMember;
import com.first.bean.TeamMemberListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.LoadingDialog;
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

public class ManagerMemberActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.tv_top_send)
    TextView tv_top_send;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;

    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    private ManagerClubAdapter adapter;
    private Handler handler;
    /**
     * True only when the last club page came back with at least 20 rows; the load listener uses it
     * up and resets it so one load waits for one response.
     */
    private boolean isOver;
    /**
     * Backing list handed to the adapter by reference, so the loaders append here and call
     * notifyDataSetChanged instead of passing a new list.
     */
    private ArrayList<ManagerMember> allList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNumber by getClubData; refresh puts it back to 1 and
     * load-more adds one.
     */
    private int pages = 1;
    private String clubId;
    private LoadingDialog loadingDialog;
    /**
     * Any row whose id equals this value is left out of the list, so that member can never be
     * checked.
     */
    private String createId;
    /**
     * Must be present: it is compared with "club" at start-up and on every refresh to choose
     * between the two loaders.
     */
    private String from;

    @Override
    protected int setLayout() {
        return R.layout.activity_manager_member;
    }

    @Override
    protected void init() {
        clubId = getIntent().getStringExtra("clubId");
        from = getIntent().getStringExtra("from");
        createId = getIntent().getStringExtra("createId");
        loadingDialog = new LoadingDialog(mContext);
        topbar_title.setText("管理成员");
        top_bar_next.setVisibility(View.GONE);
        tv_top_send.setText("请出");
        tv_top_send.setVisibility(View.VISIBLE);
        tv_top_send.setTextColor(getResources().getColor(R.color.white));
        tv_top_send.setBackgroundResource(R.drawable.shape_round_6b55f5);
        handler = new Handler();
        // One span per row gives a single-column list.
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new ManagerClubAdapter(mContext, allList, R.layout.managermember_item);
        rcv.setAdapter(adapter);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // The reload runs 1000 ms after the pull gesture starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page and clearing the list first keeps the appended
                        // results from repeating rows already shown.
                        pages = 1;
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        if (from.equals("club")) {
                            getClubData();
                        } else {
                            getMemberList();
                        }
                        // The request is asynchronous, so the refresh indicator stops here, before
                        // the new rows arrive.
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more stays off until a full club page turns it on in getClubData.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only a full previous page (isOver) leads to a request for the next page;
                        // otherwise load-more is turned off. Clearing isOver stops a second load
                        // from skipping a page before the response arrives.
                        if (isOver) {
                            pages++;
                            getClubData();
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

        if (from.equals("club")) {
            getClubData();
        } else {
            getMemberList();
        }

    }


    private void getClubData() {
        // The request object is built with what = 1000 and the club member path; add2 supplies its
        // parameters when the request runs.
        new AsyncRequest(mContext, 1000, Path.CLUB_MEMBER) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Responses that arrive after onDestroy are dropped, so no view of a closed screen
                // is updated.
                if (!isNow) return;
                // Skips bodies that are empty or that start with an HTML page once line breaks are
                // removed, because those are not JSON.
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        ClubMemberListVo memberListVo = gson.fromJson(result, ClubMemberListVo.class);
                        ClubMemberListVo.DataBean data = memberListVo.getData();
                        if (memberListVo.getStatus() == 200) {
                            if (!Util.isEmpty(data)) {
                                if (!Util.isEmpty(data.getList())) {
                                    List<ClubMemberListVo.DataBean.ListBean> list = data.getList();
                                    // A full page of 20 may be followed by another.
                                    isOver = list.size() >= 20;
                                    for (int i = 0; i < list.size(); i++) {
                                        ClubMemberListVo.DataBean.ListBean listBean = list.get(i);
                                        // Rows with a null id are kept; a row is dropped only when
                                        // its id equals createId.
                                        if (listBean.getUserId() == null || !listBean.getUserId().equals(createId)) {
                                            ManagerMember managerMember = new ManagerMember();
                                            // Missing fields get defaults: a fixed avatar image,
                                            // and empty strings for id and name, so the adapter
                                            // never gets null text.
                                            managerMember.setUserHeadImage(Util.isEmpty(listBean.getUserHeadImage()) ? "https://ossspuothers.oss-cn-beijing.aliyuncs.com/chat/1.jpg" : listBean.getUserHeadImage());
                                            managerMember.setUserId(Util.isEmpty(listBean.getUserId()) ? "" : listBean.getUserId());
                                            managerMember.setUserName(Util.isEmpty(listBean.getUserName()) ? "" : listBean.getUserName());
                                            allList.add(managerMember);
                                        }
                                    }
                                }

                                adapter.notifyDataSetChanged();
                                // Load-more is on only while the last page was full.
                                rcv.setNoMore(!isOver);
                                // The empty-state label follows the whole list, not just this
                                // page, so a later empty page still leaves earlier rows visible.
                                if (allList.size() == 0) {
                                    tv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    tv_no_data.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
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
                request.add("clubId", clubId);
                request.add("pageNumber", pages);
                // The page size here must match the 20-row threshold that sets isOver, or paging
                // would stop early or ask for pages that do not exist.
                request.add("pageSize", 20);
            }
        }.executePostHeadRequest();
    }

    private void getMemberList() {
        // The team endpoint is requested once, without a page number, so this path never turns
        // load-more on.
        new AsyncRequest(mContext, 1000, Path.TEAM_MYTEAMMEMBER) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (!isNow) return;
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                    Gson gson = new Gson();
                    TeamMemberListVo memberListVo = gson.fromJson(result, TeamMemberListVo.class);
                    if (memberListVo.getStatus() == 200) {
                        if (!Util.isEmpty(memberListVo.getData().getUserList())) {
                            List<TeamMemberListVo.DataBean.UserListBean> userList = memberListVo.getData().getUserList();
                            for (int i = 0; i < userList.size(); i++) {
                                TeamMemberListVo.DataBean.UserListBean userListBean = userList.get(i);
                                // For team rows, captainId serves as both the id compared with
                                // createId and the id returned to the caller.
                                if (userListBean.getCaptainId() == null || !userListBean.getCaptainId().equals(createId)) {
                                    ManagerMember managerMember = new ManagerMember();
                                    managerMember.setUserHeadImage(Util.isEmpty(userListBean.getHeadImageUrl()) ? "https://ossspuothers.oss-cn-beijing.aliyuncs.com/chat/1.jpg" : userListBean.getHeadImageUrl());
                                    managerMember.setUserId(Util.isEmpty(userListBean.getCaptainId()) ? "" : userListBean.getCaptainId());
                                    managerMember.setUserName(Util.isEmpty(userListBean.getNickname()) ? "" : userListBean.getNickname());
                                    allList.add(managerMember);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Load-more stays off because this list has no further pages.
                            rcv.setNoMore(true);
                            if (allList.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        }
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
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
                // The same clubId extra is sent under the teamId key on this path.
                request.add("teamId", clubId);
            }
        }.executePostRequest();
    }


    /**
     * Read by both response handlers; onDestroy sets it to false.
     */
    private boolean isNow = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isNow = false;
    }

    /**
     * Filled with the ids of checked rows when the action button is pressed, then returned as the
     * result list.
     */
    private ArrayList<String> checkList = new ArrayList<>();

    @OnClick({R.id.top_back_bg, R.id.tv_top_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_top_send:
                loadingDialog.show();
                for (int i = 0; i < allList.size(); i++) {
                    // Only rows whose check flag is set on their ManagerMember contribute an id.
                    if (allList.get(i).isCheck()) {
                        checkList.add(allList.get(i).getUserId());
                    }
                }
                Intent intent = new Intent();
                // The caller reads the ids under the key "clubmemberlist".
                intent.putStringArrayListExtra("clubmemberlist", checkList);
                // -1 is the value of Activity.RESULT_OK.
                setResult(-1, intent);
                loadingDialog.dismiss();
                finish();
                break;
        }
    }

}
