/*
 * Shows a club's members in a paged, pull-to-refresh list whose header describes one member, and
 * opens club management when the signed-in user is among the members. init reads the club fields
 * from the launching Intent, wires the list, its header and its refresh and load listeners, then
 * requests page 1. getData posts clubId, the page number and a page size of 20, and appends each
 * accepted page to allList, which the adapter shows. Refresh resets pages to 1 and clears allList;
 * load-more raises pages only while isOver says the last page was full. A broadcast receiver
 * registered in onStart and removed in onDestroy renames the title or closes the screen.
 */
package com.first.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.first.adapter.ClubMemberAdapter;
import com.first.bean.ClubMemberListVo;
import com.first.bean.TeamManager;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.IntentUtil;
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

public class ClubsMemberActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.linear_topbar_right)
    LinearLayout linear_topbar_right;
    @BindView(R.id.app_topbar_right)
    ImageView app_topbar_right;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;

    /**
     * Club details copied from the launching Intent's extras in init and forwarded to
     * ClubManagerActivity; clubName can later be replaced by an "Updatemess" broadcast.
     */
    private String clubId, headPhoto, clubName, clubManifestos, licensePath;
    private ClubsMemberActivity instance;
    private Handler handler;
    private ClubMemberAdapter adapter;
    /**
     * Members loaded so far across all pages, in server order; the adapter holds this same list,
     * so it is changed in place and followed by notifyDataSetChanged instead of being replaced.
     */
    private ArrayList<ClubMemberListVo.DataBean.ListBean> allList = new ArrayList<>();
    /**
     * 1-based number of the page to request; getData snapshots it so that a response for another
     * page can be recognised and dropped.
     */
    private int pages = 1;
    private BroadcastReceiver mReceiver;
    /**
     * True when the last accepted page held 20 or more entries, meaning another page may exist;
     * load-more consumes it and sets it back to false until the next response.
     */
    private boolean isOver;

    private TextView tv_club_member_name, tv_club_member_hot, tv_member_num;
    private SimpleDraweeView img_member_head;
    /**
     * userId of the header entry, passed to the management screen; it stays empty until a page
     * with members arrives.
     */
    private String createPersonUserId = "";
    /**
     * userIds of every loaded member, rebuilt after each page and handed to ClubManagerActivity.
     */
    private ArrayList<String> memberId = new ArrayList<>();

    // 页面销毁后不再处理请求结果
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_clubs_member;
    }

    @Override
    protected void init() {
        instance = this;
        clubId = getIntent().getStringExtra("clubId");
        headPhoto = getIntent().getStringExtra("headPhoto");
        clubName = getIntent().getStringExtra("clubName");
        clubManifestos = getIntent().getStringExtra("clubManifestos");
        licensePath = getIntent().getStringExtra("licensePath");
        handler = new Handler();
        topbar_title.setText(clubName);
        top_bar_next.setVisibility(View.GONE);
        // The management entry stays hidden until getData finds the signed-in user among the
        // loaded members.
        linear_topbar_right.setVisibility(View.GONE);
        app_topbar_right.setImageResource(R.mipmap.img_chat_more);
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        adapter = new ClubMemberAdapter(instance, allList, R.layout.clubmember_item);
        rcv.setAdapter(adapter);
        // The header is added before any data is requested, so the views kept by getHeaderView
        // exist when the first response arrives.
        rcv.addHeaderView(getHeaderView());
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a one-second delay the list is cleared and reset to page 1 before
                // refetching, so the new first page again supplies the header; completeRefresh
                // runs as soon as the request is sent, not when it answers.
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
        // Load-more starts disabled; each accepted response then sets it from isOver.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int i) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only a full previous page triggers another request: after a 20-entry
                        // page, pages goes from 1 to 2, while after a 13-entry page the list is
                        // marked as having no more.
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
        rcv.addItemDecoration(new BaseItemDecoration(instance, R.color.color_e9e9e9, 0));
        rcv.setFocusable(false);
        getData();
    }

    /**
     * Inflates the header with rcv as layout parent but without attaching it, hides its divider
     * line, and keeps its text and image views in fields that onSucceed2 fills.
     */
    private View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.club_members_head, rcv, false);
        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        tv_club_member_name = (TextView) view.findViewById(R.id.tv_club_member_name);
        img_member_head = view.findViewById(R.id.img_member_head);
        tv_club_member_hot = (TextView) view.findViewById(R.id.tv_club_member_hot);
        tv_member_num = (TextView) view.findViewById(R.id.tv_member_num);
        return view;
    }

    /**
     * 获取俱乐部成员列表
     */
    private void getData() {
        // Captured so the callback can tell whether a refresh or load-more changed pages while
        // this request was in flight.
        final int requestPage = pages;
        new AsyncRequest(mContext, 1000, Path.CLUB_MEMBER) {
            @Override
            public void add2(Request<String> request) {
                request.add("clubId", clubId);
                // The page size of 20 must match the 20 used to set isOver, or load-more would
                // stop early or keep asking.
                request.add("pageNumber", pages);
                request.add("pageSize", 20);
            }

            @Override
            public void onStart2(int i) {

            }

            @Override
            public void onSucceed2(int i, String s, ResponseBean responseBean) {
                if (!isNow) return;
                // A response for a page other than the current one is stale and dropped.
                if (requestPage != pages) return;
                if (Util.isEmpty(s)) return;
                // A body that, once line breaks are removed, starts with <html><body> is treated
                // as a non-JSON page and ignored.
                if (!(s.replaceAll("\r|\n", "").startsWith("<html><body>"))) {

                    try {
                        Gson gson = new Gson();
                        // Any exception while parsing or reading the result is caught and printed,
                        // and the remaining steps for this response are skipped.
                        ClubMemberListVo clubListVo = gson.fromJson(s, ClubMemberListVo.class);
                        ClubMemberListVo.DataBean clubListBean = clubListVo.getData();
                        // Only status 200 updates anything; an empty member list still refreshes
                        // the adapter and sets load-more from the current isOver.
                        if (clubListVo.getStatus() == 200) {
                            if (Util.isEmpty(clubListBean)) return;
                            if (!Util.isEmpty(clubListBean.getList())) {

                                List<ClubMemberListVo.DataBean.ListBean> list = clubListBean.getList();
                                // The first entry of the first page supplies the header name,
                                // avatar and liveness, and becomes createPersonUserId.
                                ClubMemberListVo.DataBean.ListBean bean = pages == 1 ? list.get(0) : allList.get(0);
                                createPersonUserId = bean.getUserId();

                                // A missing name shows as blank text rather than leaving an
                                // earlier value.
                                if (!Util.isEmpty(bean.getUserName())) {
                                    tv_club_member_name.setText(bean.getUserName());
                                } else {
                                    tv_club_member_name.setText("");
                                }
                                // Counts every member loaded so far, this page included.
                                tv_member_num.setText("成员（" + (allList.size() + list.size()) + "）");
                                if (!Util.isEmpty(bean.getUserHeadImage())) {
                                    img_member_head.setImageURI(Uri.parse(bean.getUserHeadImage()));
                                } else {
                                    // Members without a head image get a fixed default image URI.
                                    img_member_head.setImageURI(Uri.parse("https://assets.example/chat/1.jpg"));
                                }
                                tv_club_member_hot.setText("活跃度：" + bean.getLiveness());
                                // allList grows only after the header and count are set, which is
                                // why the count adds list.size(); for example, 20 loaded plus a
                                // 7-entry page shows 27.
                                allList.addAll(list);
                                // A full page of 20 may be followed by another.
                                isOver = list.size() >= 20;

                                // memberId is rebuilt from all pages each time so it mirrors
                                // allList; finding the signed-in userId anywhere shows the
                                // management entry, and nothing here hides it again.
                                memberId.clear();
                                for (int z = 0; z < allList.size(); z++) {
                                    memberId.add(allList.get(z).getUserId());
                                    if (allList.get(z).getUserId().equals(SharedPreferenceUtil.getUserId())) {
                                        linear_topbar_right.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Disables load-more when the last page was short.
                            rcv.setNoMore(!isOver);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed2(int i, String s) {

            }

            @Override
            public void onFinish2(int i) {

            }
        }.executePostHeadRequest();
    }

    /**
     * Back closes the screen; the right-hand entry packs the club fields, member ids and creator
     * id into a TeamManager and opens ClubManagerActivity, passing licensePath as a separate
     * extra.
     */
    @OnClick({R.id.top_back_bg, R.id.linear_topbar_right})
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.top_back_bg:              //返回
                finish();
                break;
            case R.id.linear_topbar_right:      //三个点
                bundle = new Bundle();
                TeamManager teamManager = new TeamManager();
                teamManager.setId(clubId);
                teamManager.setMemberId(memberId);
                teamManager.setName(clubName);
                teamManager.setManifestos(clubManifestos);
                teamManager.setHeadPhoto(headPhoto);
                teamManager.setCreatePersonUserId(createPersonUserId);
                bundle.putSerializable("TeamManager", teamManager);
                bundle.putString("licensePath",licensePath);
                IntentUtil.gotoActivity(mContext, ClubManagerActivity.class, bundle, false);
                break;
        }
    }

    /**
     * 注册广播：更新标题，解散俱乐部时直接finish
     */
    @Override
    public void onStart() {
        // onStart runs on every return to the foreground, and the null check in registerReciver
        // turns these calls into a single registration.
        super.onStart();
        registerReciver();
    }

    private void registerReciver() {
        // registered once; onDestroy unregisters it
        if (mReceiver != null) {
            return;
        }
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("Updatemess");
        myIntentFilter.addAction("dismissClub");
        if (mContext != null) {
            mContext.registerReceiver(mReceiver, myIntentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the receiver is removed, isNow becomes false so that any late network response
        // returns without touching views.
        mContext.unregisterReceiver(mReceiver);
        isNow = false;
    }

    /**
     * Handles the two registered actions: Updatemess replaces clubName and the title with the
     * intent's title extra, so a later management launch sends the new name, and dismissClub
     * closes this screen.
     */
    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "Updatemess":

                    String title = intent.getStringExtra("title");
                    clubName = title;
                    topbar_title.setText(clubName);
                    break;
                case "dismissClub":
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
