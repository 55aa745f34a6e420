/*
 * Shows the referees under one user, given by the "USER_ID" extra, as a paged list below a header
 * with that user's performance, branch node, node count and level. init inflates the header,
 * attaches SuperNodeAdapter over allList and requests page 1 from Path.viewRefereeUserNode;
 * loadMore asks for the next page while page does not pass maxPage. Each reply refreshes the
 * header, replaces or extends allList depending on page, and toggles the no-data view. The level
 * from the last reply is what the rightText button passes on to PerformanceRecordActivity.
 */
package com.calderia.spupool.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.SuperNodeAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.RefereeUserBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.myview.LoadListView;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:下级推荐人
 */

public class BranchNodeActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {

    /**
     * Found in the header view rather than bound, and hidden in init.
     */
    LinearLayout nodeLl;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Request tag handed to AsyncRequest.
     */
    private int SEND_CODE = 1000;
    /**
     * Updated from each reply's page total; loadMore stops requesting once page exceeds it.
     */
    private int maxPage = 1;
    /**
     * Page index sent as pageIndex; while it is 1, the next reply rebuilds the list from scratch.
     */
    private int page = 1;
    private int row = 5;

    private LayoutInflater inflater;
    private LinearLayout titleView;
    private TextView nodesNumberTv, performanceTv, levelTv, nodeTv;
    private String userId;
    /**
     * Stays null until a reply arrives, so the rightText button does nothing before then.
     */
    private String level;

    private SuperNodeAdapter superNodeAdapter = null;
    List<RefereeUserBean.DataBean> allList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_super_node;
    }

    @Override
    protected void init() {

        // The user id sent as refereeId on every page request.
        userId = getIntent().getExtras().getString("USER_ID");

        inflater = LayoutInflater.from(this);
        topbar_title.setText(getString(R.string.branch_node));
        top_bar_next.setVisibility(View.GONE);
        titleView = (LinearLayout) inflater.inflate(R.layout.head_node2, null);
        performanceTv = (TextView) titleView.findViewById(R.id.performance_tv);
        nodeTv = (TextView) titleView.findViewById(R.id.node_tv);
        nodesNumberTv = (TextView) titleView.findViewById(R.id.nodes_number_tv);
        nodeLl = (LinearLayout) titleView.findViewById(R.id.node_ll);
        levelTv = (TextView) titleView.findViewById(R.id.level_tv);
        // The header's node row is hidden on this screen.
        nodeLl.setVisibility(View.GONE);

        // The header is added before the adapter is set, so it scrolls with the rows at the top of
        // the list.
        listview.addHeaderView(titleView);
        superNodeAdapter = new SuperNodeAdapter(mContext, allList, "1");
        listview.setAdapter(superNodeAdapter);
        listview.setLoadMoreListener(this);
        viewRefereeUserNode();
    }

    private void viewRefereeUserNode() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.viewRefereeUserNode) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {

                // A finishing activity ignores the reply; an empty data string only shows the
                // no-data view and leaves the header and list unchanged.
                if (responseBean.getCode().equals("200")) {
                    if (isFinishing()) {
                        return;
                    }
                    //返回数据
                    String data = responseBean.getData().toString();
                    if (TextUtils.isEmpty(data)) {
                        noData.setVisibility(View.VISIBLE);
                        return;
                    }
                    RefereeUserBean refereeUserBean = (RefereeUserBean) GsonParse.getClassIntance(data, RefereeUserBean.class);
                    if (refereeUserBean != null) {
                        // Page size and total come from each reply, so maxPage follows the server
                        // even if the total changes between pages.
                        row = refereeUserBean.getPage().getPageSize();
                        maxPage = refereeUserBean.getPage().getPageTotal();
                        // The achievement is shown only when present and numeric; it is parsed as
                        // a double and formatted by Util.getSubstringNum with 4.
                        if (refereeUserBean.getAchievement() != null && Util.isNumber(refereeUserBean.getAchievement())) {
                            String ach = Util.getSubstringNum(4, Double.parseDouble(refereeUserBean.getAchievement()));
                            performanceTv.setText(ach);
                        }
                        nodeTv.setText(refereeUserBean.getBranchNode());
                        nodesNumberTv.setText(refereeUserBean.getNumberNodes());
                        level = refereeUserBean.getLevel();
                        // Level "1" shows the ordinary-node label; every other value shows the
                        // super-node label.
                        if (refereeUserBean.getLevel().equals("1")) {
                            levelTv.setText(getString(R.string.ordinary_node));
                        } else {
                            levelTv.setText(getString(R.string.super_node));
                        }
                        List<RefereeUserBean.DataBean> list = refereeUserBean.getData();
                        // The list is cleared only for page 1, so later pages append their rows to
                        // the shown ones.
                        if (allList != null) {
                            if (page == 1) {
                                allList.clear();
                            }
                            allList.addAll(list);
                        }

                        if (allList == null || allList.size() == 0) {
                            if (noData != null) {
                                noData.setVisibility(View.VISIBLE);
                            }

                        } else {
                            if (noData != null) {
                                noData.setVisibility(View.GONE);
                            }
                        }
                        superNodeAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // Undoing the increment from loadMore makes the next load-more ask for the same
                // page again: a failure on page 3 sets page back to 2, and the next scroll
                // requests 3.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                SharedPreferenceUtil.getInstance(mContext).get("ID", "");
                Map<String, String> map = new HashMap<String, String>();
                String sortSign;
                //参加签名的参数

                map.put("pageIndex", "" + page);
                // The signed map holds pageIndex as text plus refereeId; the request carries the
                // same two values plus the sign.
                map.put("refereeId", userId);

                sortSign = Util.getSign(mContext, map);


                request.add("pageIndex", page);
                request.add("refereeId", userId);
                request.add("sign", sortSign);
                addHeads(request);

            }
        };
        asyncRequest.executePostRequest();
    }

    // 直推人的列表刷新

    @Override
    public void loadMore() {
        // Example: with maxPage 2, the first call requests page 2, and the second moves page to 3
        // and only shows the no-more-data toast.
        page++;
        if (page <= maxPage) {
            viewRefereeUserNode();
        } else {
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
        }
    }

    @OnClick({R.id.top_back_bg, R.id.rightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.rightText:
                // PerformanceRecordActivity needs the "level" extra, as SuperNodeActivity passes it.
                if (level != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("level", level);
                    IntentUtil.gotoActivity(mContext, PerformanceRecordActivity.class, bundle, false);
                }
                break;
        }
    }
}
