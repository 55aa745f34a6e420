/*
 * Shows a paged list of purchase records fetched by POST, with an optional filter by a date the
 * user picks. init wires the shared list into the adapter, registers for load-more callbacks and
 * fetches page 1. getRecord builds a request whose add2 signs the page index, plus the time when
 * filtered, and whose success callback appends records and switches between the list and the empty
 * view. The page, maxPage, isSelectTime and time fields are shared between loadMore, the date
 * picker and the request callbacks. Picking a date resets the page and the list before fetching
 * again.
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
import com.calderia.spupool.mine.adapter.ExchangeHttAdapter;
import com.calderia.spupool.mine.bean.ExchangeSpgBean;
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

public class ExchangeHttActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {
    private static final String TAG = ExchangeHttActivity.class.getSimpleName();
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.listview)
    LoadListView listview;
    /**
     * The same list instance is held by the adapter, so it is only ever appended to or cleared,
     * never replaced. Pages accumulate here until a date is picked.
     */
    private List<ExchangeSpgBean.RecordPurchaseBean> list = new ArrayList<>();
    private ExchangeHttAdapter rechargeRecordAdapter = null;
    /**
     * Passed to AsyncRequest as the request code and compared with what in onSucceed2, so only
     * responses to this request are handled.
     */
    private int SEND_CODE = 1000;
    /**
     * Once set by a date pick it stays true for the rest of the activity, so every later page
     * request, including load-more, carries the time filter.
     */
    private boolean isSelectTime = false;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    private String time;
    private String url="";
    /**
     * page is the 1-based index sent as pageIndex. maxPage starts at 1, so a loadMore before any
     * response arrives stops after page 1.
     */
    private int page=1;
    private int row=5;
    private int maxPage=1;
    @Override
    protected int setLayout() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void init() {
        centerText.setText(R.string.exchange_record);
        rightText.setBackgroundResource(R.drawable.nav_date);
        url=Path.selectPurchasepage;
        rechargeRecordAdapter=new ExchangeHttAdapter(mContext,list);
        listview.setAdapter(rechargeRecordAdapter);
        listview.setLoadMoreListener(this);
        // The first fetch has page 1 and no time filter.
        getRecord();
    }

    @OnClick({R.id.back_ll, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.rightText:
                startTime();
                break;
        }
    }

    /**
     * Sends one request for the current page. add2 reads page, time and isSelectTime when the
     * request is built, so callers must set those fields before calling.
     */
    private void getRecord() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, url) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        // Stops before touching views if the activity is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        ExchangeSpgBean recordInfoBeanList = (ExchangeSpgBean) GsonParse.getClassIntance(data,
                                ExchangeSpgBean.class);
                        if (recordInfoBeanList != null) {
                            // The server's page info replaces the local row and maxPage values.
                            // maxPage is the bound loadMore checks against.
                            ExchangeSpgBean.PageBean pageBean=recordInfoBeanList.getPage();
                            if (pageBean!=null) {
                                row = pageBean.getPageSize();
                                maxPage = pageBean.getPageTotal();
                            }

                            List<ExchangeSpgBean.RecordPurchaseBean> RecordPurchaseBeanList = recordInfoBeanList.getRecordPurchase();
                            if (RecordPurchaseBeanList != null) {
                                // Results are appended, not replaced: two pages of 5 rows leave 10
                                // items in the list.
                                list.addAll(RecordPurchaseBeanList);
                            }
                        }
                        // The list and empty views are toggled on every successful response, so a
                        // date with no records shows the no-data layout.
                        if (list == null || list.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            rechargeRecordAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Rolls back the increment done by loadMore so the next scroll asks for
                        // the same page again. For example, page goes 2 to 3 in loadMore, and this
                        // error brings it back to 2. Page 1 is never lowered.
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
                // A failed transport gets the same rollback as an error code.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // The sign is computed from a map holding exactly the parameters that are then
                // added to the request, so the map and the request.add calls must stay in step.
                if (isSelectTime) {
                    // time holds the picked date with Util.lastTime appended and is formatted by
                    // getFormatTime2 before it is sent.
                    String st = Util.getFormatTime2(time);
                    Log.d(TAG, "st:" + st);
                    //按时间查询
                    Map<String, String> map = new HashMap<>();
                    map.put("time", st);
                    map.put("pageIndex", String.valueOf(page));
                    String sign = Util.getSign(mContext, map);
                    request.add("time", st);
                    request.add("pageIndex", String.valueOf(page));
                    request.add("sign", sign);
                    addHeads(request);
                } else {
                    //查询所有记录
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("pageIndex", String.valueOf(page));
                    String sign2 = Util.getSign(mContext, map2);
                    request.add("pageIndex", String.valueOf(page));
                    request.add("sign", sign2);
                    addHeads(request);
                }
            }
        };
        asyncRequest.executePostRequest();
    }


    /**
     * Opens a date picker preset to today's date formatted with Util.pattern3.
     */
    private void startTime() {
        String date = Util.getFormatTime(Util.pattern3);
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                String date = Util.getFormatTime(Util.pattern3);
                // If compareDate returns -1 for today versus the picked date, the surpass_time
                // message is shown and no request is made.
                if (Util.compareDate(date, dateDesc) == -1) {
                    ToolToast.showToast(mContext, getString(R.string.surpass_time));
                    return;
                }
                url=Path.selectPurchasepage;
                isSelectTime=true;
                time = dateDesc+Util.lastTime;
                // Resetting to page 1 and clearing the list makes the filtered results replace the
                // old ones instead of being appended after them.
                page=1;
                if(list!=null){
                    list.clear();
                    rechargeRecordAdapter.notifyDataSetChanged();
                }
                getRecord();

            }
        }).textConfirm(getString(R.string.submit)) //text of confirm button
                .textCancel(getString(R.string.cancel)) //text of cancel button
                .btnTextSize(16) // button text size
                .viewTextSize(25) // pick view text size
                .colorCancel(Color.parseColor("#808080")) //color of cancel button
                .colorConfirm(Color.parseColor("#4B80FC"))//color of confirm button
                .minYear(1990) //min year in loop
                .maxYear(2550) // max year in loop
                .dateChose(date) // date chose when init pop window
                .build();
        pickerPopWin.showPopWin(this);
    }


    /**
     * Called by LoadListView when more rows are needed. It advances page and fetches only within
     * maxPage. With maxPage 3 and page 3, page becomes 4, is clamped back to 3 and the
     * no_more_data message is shown.
     */
    @Override
    public void loadMore() {
        Log.d(TAG,"loadMore");
        page++;
        if(page <= maxPage) {
            getRecord();
        }else{
            page=maxPage;
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
        }
    }
}
