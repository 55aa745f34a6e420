/*
 * Shows a paged list of lock log entries fetched by POST, optionally limited by an end date chosen
 * in a date picker. init attaches the adapter over miningList and requests page 1; each successful
 * response appends its logs to that list and refreshes the adapter. loadMore advances page, while
 * picking a date resets page, empties the list and raises requestSeq so replies to earlier
 * requests are dropped. add2 builds the parameters and signature from page, isSelectTime, time and
 * imei at the moment the request is sent.
 */
package com.calderia.spupool.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.calderia.spupool.R;
import com.calderia.spupool.adapter.CloundRecordAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.LockRecordBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.myview.LoadListView;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 展示开关锁记录——云锁机
 */
public class CloudLockRecordActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.linear_topbar_right)
    LinearLayout linear_topbar_right;
    @BindView(R.id.app_topbar_right)
    ImageView app_topbar_right;
    @BindView(R.id.listview)
    LoadListView listview;

    /**
     * Passed to AsyncRequest and compared with what in onSucceed2, so only replies to this request
     * are handled.
     */
    private final int SEND_CODE = 1000;//获取云锁机记录

    /**
     * Page total from the latest response; with the initial 1, a loadMore before any reply moves
     * page to 2 and only shows the no-more-data toast.
     */
    private int maxPage = 1;
    private int page = 1;
    /**
     * Generation counter: each request captures it and its reply is ignored once a date pick has
     * raised it. Example: page 2 goes out with seq 0, the user picks a date (requestSeq becomes
     * 1), and the late page-2 reply is discarded instead of mixing old logs into the new list.
     */
    private int requestSeq = 0;
    private int row = 5;
    /**
     * Picked date plus Util.lastTime; only read while isSelectTime is true.
     */
    private String time;
    /**
     * Set once a date is picked and never cleared, so later requests keep sending endTime instead
     * of imei.
     */
    private boolean isSelectTime = false;

    private String imei = "云矿机";
    /**
     * Handed to the adapter and never reassigned; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<LockRecordBean.LogsBean> miningList = new ArrayList<>();
    private CloundRecordAdapter cloundRecordAdapter = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_lock_record;
    }

    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.cloud_record));
        top_bar_next.setVisibility(View.GONE);
        linear_topbar_right.setVisibility(View.VISIBLE);
        app_topbar_right.setImageResource(R.drawable.nav_date);

        // The adapter must exist before the first request, because the success handler calls
        // notifyDataSetChanged on it.
        cloundRecordAdapter = new CloundRecordAdapter(mContext, miningList);
        listview.setAdapter(cloundRecordAdapter);
        listview.setLoadMoreListener(this);
        getMiningLogByPage();
    }

    /**
     * 获取云锁机记录
     */
    private void getMiningLogByPage() {
        final int seq = requestSeq;
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getCloundLockLog) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        // Checked only after a 200 code: a reply arriving after finish or after a
                        // newer date pick leaves the list untouched.
                        if (isFinishing() || seq != requestSeq) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        // Empty data returns early, keeping the current list and the noData state.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        LockRecordBean bean = (LockRecordBean) GsonParse.getClassIntance(data, LockRecordBean.class);

                        if (bean != null) {
                            LockRecordBean.PageBean page = bean.getPage();
                            // Refreshed on every reply, so the loadMore bound follows the latest
                            // reported total.
                            maxPage = page.getPageTotal();

                            List<LockRecordBean.LogsBean> allList = bean.getLogs();

                            if (allList != null) {
                                // Appends rather than replaces; after a date pick the list was
                                // already cleared, so page 1 starts fresh.
                                miningList.addAll(allList);
                            }

                            // Visibility depends on the accumulated list, not this page, and
                            // noData is null-checked because unbind sets it to null.
                            if (miningList != null && miningList.size() != 0) {
                                if (noData != null) {
                                    noData.setVisibility(View.GONE);
                                }

                            } else {
                                if (noData != null) {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }
                            cloundRecordAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // For other codes the list and page stay as they were; the server message
                        // is shown only if non-empty.
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // Undoes the increment made by loadMore, so the next scroll asks for the same page
                // again. Example: page 3 fails and drops to 2, then loadMore requests 3 once more.
                // Stale replies and page 1 are left alone.
                if (seq == requestSeq && page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Each branch signs a map holding exactly the parameters it sends besides sign:
                // endTime and pageIndex here, pageIndex and imei below.
                if (isSelectTime) { //按选择的时间查询
                    String st = Util.getFormatTime2(time);
                    Map<String, String> map = new HashMap<>();
                    map.put("endTime", st);
                    map.put("pageIndex", String.valueOf(page));
                    String sortSign = Util.getSign(mContext, map);

                    request.add("endTime", st);
                    request.add("pageIndex", String.valueOf(page));
                    request.add("sign", sortSign);

                    addHeads(request);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("pageIndex", String.valueOf(page));
                    map.put("imei", imei);
                    String sortSign = Util.getSign(mContext, map);

                    request.add("sign", sortSign);
                    request.add("imei", imei);
                    request.add("pageIndex", String.valueOf(page));

                    addHeads(request);
                }
            }
        };
        asyncRequest.executePostRequest();
    }

    @OnClick({R.id.top_back_bg, R.id.linear_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.linear_topbar_right:
                startTime();
                break;
        }
    }

    private void startTime() {
        // Today's date is both the upper limit for a pick and the date the picker opens on.
        final String date = Util.getFormatTime(Util.pattern3);
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                //防止选择的时间超过当前日期
                if (Util.compareDate(date, dateDesc) == -1) {
                    ToolToast.showToast(mContext, getString(R.string.surpass_time));
                    return;
                }
                // Order matters: page and requestSeq change before the request is built, so add2
                // sends page 1 with the new filter and the new request captures the raised seq.
                isSelectTime = true;
                time = dateDesc + Util.lastTime;
                page = 1;
                requestSeq++;
                // Clearing and refreshing before the request keeps the old entries from showing
                // while the filtered page loads.
                if (miningList != null) miningList.clear();
                cloundRecordAdapter.notifyDataSetChanged();
                getMiningLogByPage();

            }
        }).textConfirm(getString(R.string.submit)).btnTextSize(17)
                .textCancel(getString(R.string.cancel)).btnTextSize(15)
                .viewTextSize(25).colorCancel(Color.parseColor("#808080"))
                .colorConfirm(Color.parseColor("#4B80FC"))
                .minYear(1990).maxYear(2550).dateChose(date).build();
        pickerPopWin.showPopWin(this);
    }

    @Override
    public void loadMore() {
        // page is raised even when no request follows. Example: maxPage 3 and page 3 give page 4,
        // no request and the toast.
        page++;
        if (page <= maxPage) {
            getMiningLogByPage();
        } else {
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
        }
    }
}
