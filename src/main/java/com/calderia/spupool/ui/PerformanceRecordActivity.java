/*
 * Shows a paged list of performance records for the "level" given in the launching intent. init
 * binds the adapter to a shared list and requests page 1. Each successful response appends its
 * rows, updates maxPage from the page info and refreshes the adapter. loadMore advances page and
 * requests again while page stays within maxPage, and a failed request steps page back so the next
 * scroll asks for the same page. Each request sends pageIndex, level, and the stored "ID" as
 * refereeId, signed over those same three values.
 */
package com.calderia.spupool.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.PerformanceRecordAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.PerformanceBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.myview.LoadListView;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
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
 * 业绩记录
 */
public class PerformanceRecordActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {

    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.listview)
    LoadListView listview;

    /**
     * Starts at 1, so a loadMore before the first response gives page 2 > 1 and only shows the
     * no-more toast.
     */
    private int maxPage = 1;
    private int page = 1;
    private int row = 5;
    private String level;
    /**
     * The adapter holds this list; rows are only ever appended, never cleared.
     */
    private List<PerformanceBean.DataBean> list = new ArrayList<>();
    private PerformanceRecordAdapter performanceRecordAdapter = null;
    private final int SEND_CODE = 1000;


    @Override
    protected int setLayout() {
        return R.layout.activity_performance_record;
    }

    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.performance_record));
        top_bar_next.setVisibility(View.GONE);

        // Requires the launching intent to carry extras; a missing "level" key yields null.
        level = getIntent().getExtras().getString("level");

        performanceRecordAdapter = new PerformanceRecordAdapter(mContext, list);
        listview.setAdapter(performanceRecordAdapter);
        listview.setLoadMoreListener(this);

        performanceRecord();
    }

    /**
     * 业绩记录
     */
    public void performanceRecord() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.performanceRecord) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Ignores responses for any request code other than SEND_CODE.
                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        // Drops the response if the screen is closing, so no views are touched
                        // after it is finished.
                        if (PerformanceRecordActivity.this.isFinishing()) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        // An empty data field hides the whole list, even when earlier pages are
                        // already shown.
                        if (TextUtils.isEmpty(data)) {
                            listview.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            return;
                        }

                        PerformanceBean performanceBean = (PerformanceBean) GsonParse.getClassIntance(data, PerformanceBean.class);
                        if (performanceBean != null) {
                            PerformanceBean.PageBean pageBean = performanceBean.getPage();
                            // Every response replaces maxPage, so the newest page info decides
                            // where loadMore stops.
                            maxPage = pageBean.getPageTotal();
                            List<PerformanceBean.DataBean> allList = performanceBean.getData();
                            // Pages add up: 5 rows from page 1 and 5 from page 2 give 10 rows.
                            if (allList != null)
                                list.addAll(allList);

                            if (list == null || list.size() == 0) {
                                if (noData != null)
                                    noData.setVisibility(View.VISIBLE);
                            } else {
                                if (noData != null)
                                    noData.setVisibility(View.GONE);
                            }
                            performanceRecordAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code undoes loadMore's increment, e.g. a failed page 3 returns
                        // page to 2, so the next loadMore asks for 3 again; page 1 is never
                        // stepped below 1.
                        if (page > 1) {
                            page--;
                        }
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // Network failures roll page back in the same way as error codes.
                if (SEND_CODE == what && page > 1) {
                    page--;
                }
                if (SEND_CODE == what && !TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
                }
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                String id = SharedPreferenceUtil.getInstance(mContext).get("ID", "");

                Map<String, String> map = new HashMap<>();
                map.put("pageIndex", String.valueOf(page));
                map.put("level", level);
                map.put("refereeId", id);
                // The signature covers exactly the three values sent in the request.
                String sortSign = Util.getSign(mContext, map);

                request.add("pageIndex", String.valueOf(page));
                request.add("level", level);
                request.add("refereeId", id);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    @OnClick(R.id.top_back_bg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                PerformanceRecordActivity.this.finish();
                break;
        }
    }

    @Override
    public void loadMore() {
        page++;
        // With maxPage 3, page goes from 3 to 4 and only the toast is shown; page stays raised,
        // and each further call raises it again.
        if (page <= maxPage)
            performanceRecord();
        else
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
    }
}
