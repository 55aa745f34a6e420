/*
 * Super-node screen: a paged list of referee users beneath a header of node statistics. init
 * inflates the header, attaches the adapter over allList and fires two independent POST requests.
 * getSuperNoteStatistics fills the output fields, and viewRefereeUserNode fills the achievement,
 * branch, level and node-count fields along with the rows. Paging shares page, maxPage and
 * allList: loadMore increments page before requesting, the request reads page when it is built, a
 * success on page 1 replaces the rows, and a failure rolls page back. Tapping a row opens
 * BranchNodeActivity for that user, and the top-bar button opens PerformanceRecordActivity with
 * the loaded level.
 */
package com.calderia.spupool.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.SuperNodeAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.NoteStatisticsBean;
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

public class SuperNodeActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;

    private LayoutInflater inflater;
    private LinearLayout titleView;

    /**
     * Passed as the request code to both AsyncRequest instances.
     */
    private int SEND_CODE = 1000;
    /**
     * Starts at 1 and is replaced by the server's pageTotal after each successful list response,
     * which is the bound loadMore checks.
     */
    private int maxPage = 1;
    private int page = 1;
    /**
     * Overwritten with the response's pageSize; it is not one of the parameters the list request
     * sends.
     */
    private int row = 5;

    private SuperNodeAdapter superNodeAdapter = null;
    /**
     * The same list instance is handed to the adapter, so it must be mutated in place and followed
     * by notifyDataSetChanged rather than reassigned.
     */
    List<RefereeUserBean.DataBean> allList = new ArrayList<>();
    private RefereeUserBean refereeUserBean = null;
    private NoteStatisticsBean noteStatisticsBean = null;

    private TextView performanceTv;     // 业绩
    TextView dailyOutputTv;         // 當日產出
    TextView totalOutputTv;     // 累計產出
    private TextView nodeTv;            // 分支
    private TextView levelTv;           // 等級
    private TextView nodesNumberTv;     // 節點人數

    @Override
    protected int setLayout() {
        return R.layout.activity_super_node;
    }

    @Override
    protected void init() {
        inflater = LayoutInflater.from(this);
        topbar_title.setText(getString(R.string.super_node));
        top_bar_next.setText(getString(R.string.performance_record));

        // Inflated with no parent; the statistics fields below live inside this header, not in the
        // activity layout.
        titleView = (LinearLayout) inflater.inflate(R.layout.head_node2, null);
        performanceTv = (TextView) titleView.findViewById(R.id.performance_tv);            // 業績
        dailyOutputTv = (TextView) titleView.findViewById(R.id.daily_output_tv);           // 當日產出
        totalOutputTv = (TextView) titleView.findViewById(R.id.total_output_tv);           // 累計產出
        nodeTv = (TextView) titleView.findViewById(R.id.node_tv);                          // 分支
        levelTv = (TextView) titleView.findViewById(R.id.level_tv);                        // 等級
        nodesNumberTv = (TextView) titleView.findViewById(R.id.nodes_number_tv);           // 節點人數

        // The header is added before setAdapter, which older ListView versions require.
        listview.addHeaderView(titleView);
        superNodeAdapter = new SuperNodeAdapter(mContext, allList, "2");
        listview.setAdapter(superNodeAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i counts the header row, so the item is fetched through the list's own
                // adapter rather than allList; the header row yields no bean and is ignored by the
                // null check.
                RefereeUserBean.DataBean bean = (RefereeUserBean.DataBean) adapterView.getAdapter().getItem(i);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", bean.getUserId());
                    IntentUtil.gotoActivity(mContext, BranchNodeActivity.class, bundle, false);
                }
            }
        });

        listview.setLoadMoreListener(this);

        // Both requests start at once and may complete in either order; the statistics handler
        // therefore checks allList before showing the empty view.
        getSuperNoteStatistics();
        viewRefereeUserNode();
    }

    // 我的下级接口
    private void viewRefereeUserNode() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.viewRefereeUserNode) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String jsonResult, ResponseBean responseBean) {
                // Only code "200" counts as success; any other code shows the server message as a
                // toast when one is present.
                if (responseBean.getCode().equals("200")) {
                    // A response arriving while the activity is finishing is dropped without
                    // touching views.
                    if (SuperNodeActivity.this.isFinishing()) {
                        return;
                    }

                    String mainData = responseBean.getData().toString();
                    // 如果数组里面没有数据
                    if (TextUtils.isEmpty(mainData)) {
                        noData.setVisibility(View.VISIBLE);
                        return;
                    }

                    refereeUserBean = (RefereeUserBean) GsonParse.getClassIntance(mainData, RefereeUserBean.class);
                    if (refereeUserBean != null) {
                        row = refereeUserBean.getPage().getPageSize();
                        maxPage = refereeUserBean.getPage().getPageTotal();

                        if (refereeUserBean.getAchievement() != null) {
                            // The achievement is shown only when it is non-null and Util.isNumber
                            // accepts it; otherwise the header keeps its earlier text.
                            if (Util.isNumber(refereeUserBean.getAchievement())) {
                                String number = refereeUserBean.getAchievement();
                                String achNumber = Util.getSubstringNum(4, Double.parseDouble(number));
                                performanceTv.setText(achNumber);
                            }
                        }
                        // 分支
                        nodeTv.setText(refereeUserBean.getBranchNode());
                        // 節點人數
                        nodesNumberTv.setText(refereeUserBean.getNumberNodes());

                        // 等级
                        if (refereeUserBean.getLevel().equals("1")) {
                            // Level "1" maps to the ordinary-node label; any other level value
                            // shows the super-node label.
                            levelTv.setText(SuperNodeActivity.this.getString(R.string.ordinary_node));
                        } else {
                            levelTv.setText(SuperNodeActivity.this.getString(R.string.super_node));
                        }


                        List<RefereeUserBean.DataBean> tempList = refereeUserBean.getData();
                        // Page 1 replaces the list contents and later pages append their rows, then
                        // the empty view is toggled to match.
                        if (allList != null) {
                            // Example: with 5 rows per page, page 1 leaves 5 rows and a following
                            // page 2 appends to make 10.
                            if (page == 1) {
                                allList.clear();
                            }
                            allList.addAll(tempList);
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
                        ToolToast.showToast(SuperNodeActivity.this.mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String jsonResult) {
                // Rolls page back so the next loadMore asks for the same page again; for example,
                // a failed page 2 returns page to 1, and the next scroll requests 2 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Read when the request is built, with an empty string when no ID has been stored.
                String userId = SharedPreferenceUtil.getInstance(SuperNodeActivity.this.mContext).get("ID", "");

                // The map exists only to compute the signature over pageIndex and refereeId; the
                // same two values are then added to the request next to the sign.
                Map<String, String> params = new HashMap<>();
                params.put("pageIndex", "" + page);
                params.put("refereeId", userId);

                String sign = Util.getSign(SuperNodeActivity.this.mContext, params);

                request.add("pageIndex", page);
                request.add("refereeId", userId);
                request.add("sign", sign);

                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    // 获取节点数据统计
    private void getSuperNoteStatistics() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getSuperNoteStatistics) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String jsonResult, ResponseBean responseBean) {
                if (responseBean.getCode().equals("200")) {
                    if (SuperNodeActivity.this.isFinishing()) {
                        return;
                    }

                    String mainData = responseBean.getData().toString();
                    // 如果数组里面没有数据
                    if (TextUtils.isEmpty(mainData)) {
                        // With an empty statistics payload, the empty view is shown only if no
                        // rows have loaded, so rows that are already listed are not hidden.
                        if (allList.isEmpty()) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        return;
                    }

                    noteStatisticsBean = (NoteStatisticsBean) GsonParse.getClassIntance(mainData, NoteStatisticsBean.class);
                    if (noteStatisticsBean != null) {
                        // 當日產出
                        if (noteStatisticsBean.getTodayTotal() != null) {
                            if (Util.isNumber(noteStatisticsBean.getTodayTotal())) {
                                String todayTotal = noteStatisticsBean.getTodayTotal();
                                String todayTotal1 = Util.getSubstringNum(4, Double.parseDouble(todayTotal));
                                dailyOutputTv.setText(todayTotal1);
                            }
                        }
                        // 累計產出
                        if (noteStatisticsBean.getTotal() != null) {
                            if (Util.isNumber(noteStatisticsBean.getTotal())) {
                                String total = noteStatisticsBean.getTotal();
                                String total1 = Util.getSubstringNum(4, Double.parseDouble(total));
                                totalOutputTv.setText(total1);
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(SuperNodeActivity.this.mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String jsonResult) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // This endpoint sends no business parameters, so only a parameterless signature is
                // attached.
                String sign = Util.getNoParamSign(SuperNodeActivity.this.mContext);
                request.add("sign", sign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    @Override
    public void loadMore() {
        // page is incremented even when the bound is exceeded. Example: with maxPage 3, a scroll
        // at page 3 moves page to 4, toasts "no more data" and leaves page at 4, so every later
        // scroll also toasts.
        page++;
        if (page <= maxPage) {
            viewRefereeUserNode();
        } else {
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
        }
    }

    @OnClick({R.id.top_back_bg, R.id.top_bar_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.top_bar_next:
                // Does nothing until the node list has loaded, because the level passed on comes
                // from that response.
                if (refereeUserBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("level", refereeUserBean.getLevel());
                    IntentUtil.gotoActivity(mContext, PerformanceRecordActivity.class, bundle, false);
                }
                break;
        }
    }
}
