/*
 * Shows the user's recharge records page by page, optionally filtered by a chosen date. init binds
 * an adapter over a shared list and loads page 1; reaching the end of the list calls loadMore,
 * which advances page and fetches again. Picking a date in the pop-up clears the list and restarts
 * at page 1 with a time filter. Each successful response appends its records and switches between
 * the list and the empty view. requestGeneration and rollBackPage keep responses from an earlier
 * filter out of the list and undo a page advance whose request did not succeed.
 */
package com.calderia.spupool.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.mine.adapter.RechargeRecordAdapter;
import com.calderia.spupool.mine.bean.RechargeRecordBean;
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
 * 充值记录
 */
public class RechargeRecordActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {
    private static final String TAG = RechargeRecordActivity.class.getSimpleName();
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Shared with the adapter, which renders it; it is only appended to or cleared, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<RechargeRecordBean.RecordRechargeBean> list = new ArrayList<>();
    private RechargeRecordAdapter rechargeRecordAdapter = null;
    private int SEND_CODE = 1000;
    private boolean isSelectTime = false;
    private String url = "";
    private String time;
    private int page = 1;
    private int row = 5;
    /**
     * Page count from the last response; starting at 1 means loadMore sends nothing until a
     * response reports more pages.
     */
    private int maxPage = 1;
    /**
     * Bumped each time a new date is chosen; every request captures it so responses for an older
     * filter can be recognised.
     */
    private int requestGeneration = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void init() {
        centerText.setText(getString(R.string.recharge_record));
        rightText.setBackgroundResource(R.drawable.nav_date);
        url = Path.recordRechargeList;
        rechargeRecordAdapter = new RechargeRecordAdapter(mContext, list);
        listview.setAdapter(rechargeRecordAdapter);
        listview.setLoadMoreListener(this);
        getRecord();
    }

    @OnClick({R.id.rightText, R.id.back_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightText:
                startTime();
                break;
            case R.id.back_ll:
                finish();
                break;
        }
    }

    private void getRecord() {
        // Captured when the request is built: generation identifies the filter in force,
        // requestPage the page this request asks for.
        final int generation = requestGeneration;
        final int requestPage = page;
        AsyncRequest mAsyncRequest = new AsyncRequest(mContext, SEND_CODE, url) {
            public void onStart2(int whatCode) {

            }

            public void onSucceed2(int whatCode, String serverData, ResponseBean responseBean) {
                if (SEND_CODE == whatCode) {
                    // A response from before the latest date choice is dropped, so old records
                    // never mix into the new filter's list.
                    if (generation != requestGeneration) {
                        return;
                    }
                    if (responseBean.getCode().equals("200")) {
                        if (isFinishing()) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        // Empty data leaves the list and the views as they were.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        RechargeRecordBean recordInfoBean = (RechargeRecordBean) GsonParse.getClassIntance(data, RechargeRecordBean.class);
                        if (recordInfoBean != null) {
                            RechargeRecordBean.PageBean pageBean = recordInfoBean.getPage();
                            if (pageBean != null) {
                                row = pageBean.getPageSize();
                                maxPage = pageBean.getPageTotal();
                            }
                            if (recordInfoBean != null) {
                                List<RechargeRecordBean.RecordRechargeBean> listBeanList = recordInfoBean.getRecordRecharge();
                                if (listBeanList != null) {
                                    list.addAll(listBeanList);
                                }
                            }
                        }

                        // Still empty after appending means no records at all for this filter, so
                        // the empty view replaces the list.
                        if (list == null || list.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            rechargeRecordAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The server refused this page, so the page advance is undone and the next
                        // loadMore asks for the same page again.
                        rollBackPage(generation, requestPage);
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            public void onFailed2(int whatCode, String serverData) {
                // A failed request is handled like a refusal: page steps back, but no message is
                // shown.
                rollBackPage(generation, requestPage);

            }

            @Override
            public void onFinish2(int whatCode) {

            }

            public void add2(Request<String> request) {
                // The sign covers exactly the parameters sent: time and pageIndex when a date is
                // set, pageIndex alone otherwise; page is read when the request is built.
                if (isSelectTime) {
                    String st = Util.getFormatTime2(time);
                    Log.d(TAG, "st:" + st);
                    Map<String, String> map = new HashMap<>();
                    map.put("time", st);
                    map.put("pageIndex", String.valueOf(page));
                    String sign = Util.getSign(mContext, map);
                    request.add("time", st);
                    request.add("pageIndex", String.valueOf(page));
                    request.add("sign", sign);
                    addHeads(request);
                } else {
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("pageIndex", String.valueOf(page));
                    String sign2 = Util.getSign(mContext, map2);
                    request.add("sign", sign2);
                    request.add("pageIndex", String.valueOf(page));
                    addHeads(request);
                }
            }
        };
        mAsyncRequest.executePostRequest();
    }

    /**
     * Steps page back by one only if no date was chosen since, the page was above 1, and no later
     * loadMore moved page on. Example: loadMore moves page from 2 to 3, the request for 3 fails,
     * and page returns to 2; had a date been picked meanwhile, generation would differ and page
     * stays at the reset value 1.
     */
    private void rollBackPage(int generation, int requestPage) {
        if (generation == requestGeneration && requestPage > 1 && page == requestPage) {
            page--;
        }
    }

    private void startTime() {
        // Today's date in pattern3, used both as the picker's initial selection and as the bound
        // in the check below.
        String date = Util.getFormatTime(Util.pattern3);
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext,
                new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // A comparison result of -1 rejects the pick with a toast, keeping the
                        // current list, filter and page.
                        if (Util.compareDate(date, dateDesc) == -1) {
                            ToolToast.showToast(mContext, getString(R.string.surpass_time));
                            return;
                        }
                        url = Path.recordRechargeList;
                        isSelectTime = true;
                        time = dateDesc + Util.lastTime;
                        page = 1;
                        // Resetting page and bumping the generation before the new request means
                        // any response still in flight for the old filter is discarded.
                        requestGeneration++;
                        if (list != null) {
                            list.clear();
                            rechargeRecordAdapter.notifyDataSetChanged();
                        }
                        getRecord();
                    }
                }).textConfirm(getString(R.string.submit)).btnTextSize(17).textCancel
                (getString(R.string.cancel)).btnTextSize(15).viewTextSize(25).colorCancel(Color.parseColor("#808080")).colorConfirm
                (Color.parseColor("#4B80FC")).minYear(1990).maxYear(2550).dateChose(date).build();
        pickerPopWin.showPopWin(this);
    }

    @Override
    public void loadMore() {
        Log.d(TAG, "loadMore");
        page++;
        // Example: with maxPage 3 and page 3, page becomes 4, is set back to 3, and the user is
        // told there is no more data; no request is sent.
        if (page <= maxPage) {
            getRecord();
        } else {
            page = maxPage;
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
        }
    }
}
