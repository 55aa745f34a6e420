/*
 * Shows a paged history screen with three tabs: mining log, transfers and recharges. Transfers are
 * split further into internal and external lists. The tab flags `recordeType` and `transferType`
 * choose which list, adapter and endpoint are active. The tab clicks, the filter clicks, the date
 * picker and `loadMore` all work the same way: they reset or advance `page`, clear the list if
 * needed, attach the matching adapter and call one request method. Each request method signs its
 * parameters, appends the returned rows to its own list, stores the page count in `maxPage` and
 * toggles between the empty view and the list. Responses are dropped when the tab they were sent
 * for is no longer showing.
 */
package com.calderia.spupool.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.calderia.spupool.R;
import com.calderia.spupool.adapter.MiningRecordAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.MiningPageBean;
import com.calderia.spupool.bean.OutTransferBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.mine.adapter.OutTransferAdapter;
import com.calderia.spupool.mine.adapter.RechargeRecordAdapter;
import com.calderia.spupool.mine.adapter.TransferRecordAdapter;
import com.calderia.spupool.mine.bean.RechargeRecordBean;
import com.calderia.spupool.mine.bean.TransferBean;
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
 * 记录类
 */
public class TransferRecordActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {
    private static final String TAG = RechargeRecordActivity.class.getSimpleName();
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.transfer_tv)
    TextView transferTv;
    @BindView(R.id.transfer_line)
    View transferLine;
    @BindView(R.id.transfer_type_tv)
    TextView transferTypeTv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.inner_transfer_tv)
    TextView innerTransferTv;
    @BindView(R.id.out_transfer_tv)
    TextView outTransferTv;
    @BindView(R.id.transfer_wait_tv)
    TextView transferWaitTv;
    @BindView(R.id.transfer_success_tv)
    TextView transferSuccessTv;
    @BindView(R.id.transfer_fail_tv)
    TextView transferFailTv;
    /**
     * Panel of internal/external buttons, shown by `transfer_type_tv`; it and the state panel
     * below are shown one at a time.
     */
    @BindView(R.id.transfer_type_ll)
    LinearLayout transferTypeLl;
    @BindView(R.id.transfer_deal_state_ll)
    LinearLayout transferDealStateLl;
    /**
     * Transfer filter bar, visible only on the transfer tab.
     */
    @BindView(R.id.transfer_select_rl)
    RelativeLayout transferSelectRl;
    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    @BindView(R.id.mining_tv)
    TextView miningTv;
    @BindView(R.id.recharge_line)
    View rechargeLine;
    @BindView(R.id.mining_line)
    View miningLine;

    /**
     * Internal-transfer rows, given to `recordAdapter`. The shown code clears and appends this
     * list in place and never reassigns it, so the adapter always sees current data.
     */
    private List<TransferBean.RecordTransferBean> list = new ArrayList<>();
    /**
     * The adapters are built once in `init` and swapped on the list view with `setAdapter` when
     * the tab or transfer type changes.
     */
    private TransferRecordAdapter recordAdapter = null;
    private OutTransferAdapter outTransferAdapter = null;
    private List<RechargeRecordBean.RecordRechargeBean> rechargeBeanList = new ArrayList<>();
    private List<MiningPageBean.ListBean> miningList = new ArrayList<>();
    private List<OutTransferBean.ListBean> outBeanList = new ArrayList<>();
    private RechargeRecordAdapter rechargeRecordAdapter = null;
    private MiningRecordAdapter miningRecordAdapter = null;

    /**
     * Every request uses this one code, so each onSucceed2 also checks recordeType (and, for
     * transfers, transferType) to act only on the list that is showing.
     */
    private int SEND_CODE = 1000;
    private boolean isSelectTime = false;//判断是否选择时间
    /**
     * 1-based index of the page most recently requested for the active list; the same counter is
     * reused across all four lists.
     */
    private int page = 1;
    private int row = 5;
    /**
     * Page total taken from the last successful response; `loadMore` stops once `page` would pass
     * it.
     */
    private int maxPage = 1;
    private int state = 3;//  0等待中，1成功，2失败  ， 3，全部
    /**
     * `selectDealType(0)` sets this to 2 (internal, `getRecord`), and `selectDealType(1)` sets it
     * to 1 (external, `getTransferRecord`).
     */
    private int transferType = 1;//  1 转外部 ，2 转内部
    /**
     * Sent only by the internal-transfer request as "type". The income button sets "2" and the pay
     * button sets "1"; switching to internal transfers resets it to "".
     */
    private String consumeType = "";//1 支出，2收入
    private int recordeType = 0;//0日志，1，转账，2，充值
    /**
     * End-of-range time built by the date picker, used as "endTime" only while `isSelectTime` is
     * true.
     */
    private String time;

    @Override
    protected int setLayout() {
        return R.layout.activity_transfer_record;
    }

    @Override
    protected void init() {
        // The date icon on the right of the title opens the picker in `startTime`.
        rightText.setVisibility(View.VISIBLE);
        rightText.setBackgroundResource(R.drawable.nav_date);
        recordAdapter = new TransferRecordAdapter(mContext, list);
        outTransferAdapter = new OutTransferAdapter(mContext, outBeanList);
        rechargeRecordAdapter = new RechargeRecordAdapter(mContext, rechargeBeanList);
        miningRecordAdapter = new MiningRecordAdapter(mContext, miningList);
        // The mining adapter is attached first and mining is fetched, matching the default
        // `recordeType` of 0 so the first response passes its tab check.
        listview.setAdapter(miningRecordAdapter);
        listview.setLoadMoreListener(this);
        getMiningLogByPage();
    }

    @OnClick({R.id.back_ll, R.id.rightText, R.id.income_tv, R.id.pay_tv, R.id.recharge_tv, R.id.transfer_tv, R.id.mining_tv,
            R.id.transfer_type_tv, R.id.state_tv, R.id.inner_transfer_tv, R.id.out_transfer_tv, R.id.transfer_wait_tv, R.id.transfer_success_tv, R.id.transfer_fail_tv})
    public void onClick(View view) {
        // Tab clicks reset `page` and the time filter before loading, so a new tab never continues
        // another tab's paging or date range.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.rightText:
                startTime();
                break;
            case R.id.income_tv:
                selectCustomType(1);
                break;
            case R.id.pay_tv:
                selectCustomType(2);
                break;
            case R.id.mining_tv://挖矿
                // `state` is reset to 3 (all) on the mining and recharge tabs, but the transfer
                // tab keeps the last chosen status.
                state = 3;
                transferSelectRl.setVisibility(View.GONE);
                transferDealStateLl.setVisibility(View.GONE);
                changeTopStyle(0);
                recordeType = 0;
                isSelectTime = false;
                page = 1;
                if (miningList != null) miningList.clear();
                listview.setAdapter(miningRecordAdapter);
                getMiningLogByPage();
                break;
            case R.id.transfer_tv://转账
                // Opening the transfer tab always starts on the external list through
                // `selectDealType(1)`, which clears `outBeanList` and requests page 1.
                transferSelectRl.setVisibility(View.VISIBLE);
                transferDealStateLl.setVisibility(View.GONE);
                changeTopStyle(1);
                recordeType = 1;
                isSelectTime = false;
                page = 1;
                selectDealType(1);
                break;
            case R.id.recharge_tv://充值
                state = 3;
                transferDealStateLl.setVisibility(View.GONE);
                transferSelectRl.setVisibility(View.GONE);
                changeTopStyle(2);
                recordeType = 2;
                isSelectTime = false;
                page = 1;
                if (rechargeBeanList != null) rechargeBeanList.clear();
                listview.setAdapter(rechargeRecordAdapter);
                getRechargeRecord();
                break;
            case R.id.state_tv:
                // These two buttons only switch which filter panel is visible; no request is sent.
                transferTypeLl.setVisibility(View.GONE);
                transferDealStateLl.setVisibility(View.VISIBLE);
                break;
            case R.id.transfer_type_tv:
                transferTypeLl.setVisibility(View.VISIBLE);
                transferDealStateLl.setVisibility(View.GONE);
                break;
            case R.id.inner_transfer_tv:
                selectDealType(0);
                break;
            case R.id.out_transfer_tv:
                selectDealType(1);
                break;
            case R.id.transfer_wait_tv://处理中
                // Each status button stores the new `state`, highlights itself and reloads the
                // external list from page 1, since only that request sends "status".
                state = 0;
                changeBg(transferWaitTv, transferSuccessTv, transferFailTv);
                selectDealType(1);
                break;
            case R.id.transfer_success_tv://已成功
                state = 1;
                changeBg(transferSuccessTv, transferWaitTv, transferFailTv);
                selectDealType(1);
                break;
            case R.id.transfer_fail_tv://已失败
                state = 2;
                changeBg(transferFailTv, transferSuccessTv, transferWaitTv);
                selectDealType(1);
                break;
        }
    }

    /**
     * `type` 0 means internal and 1 means external. Either way the date filter is dropped and
     * `page` returns to 1. The list is cleared and its adapter attached before the request starts,
     * so the response's `notifyDataSetChanged` reaches the adapter on screen.
     */
    private void selectDealType(int type) {//0内部，1外部
        isSelectTime = false;
        page = 1;
        if (type == 0) {
            transferType = 2;
            // The income/pay filter is cleared so the internal list starts unfiltered.
            consumeType = "";
            transferTypeTv.setText(getString(R.string.internal));
            changeBg(innerTransferTv, outTransferTv);
            if (list != null) list.clear();
            listview.setAdapter(recordAdapter);
            getRecord();
        } else if (type == 1) {
            transferType = 1;
            transferTypeTv.setText(getString(R.string.foreign));
            changeBg(outTransferTv, innerTransferTv);
            if (outBeanList != null) outBeanList.clear();
            listview.setAdapter(outTransferAdapter);
            getTransferRecord();
        }
    }

    /**
     * Two-button highlight: the selected button gets the filled background and `color_f4fffb`
     * text, and the other gets the white background and `color_5BC79C` text.
     */
    private void changeBg(TextView viewSelect, TextView noSelect) {
        viewSelect.setBackgroundResource(R.drawable.transfer_bg);
        viewSelect.setTextColor(getResources().getColor(R.color.color_f4fffb));
        noSelect.setBackgroundResource(R.drawable.transfer_bg_white);
        noSelect.setTextColor(getResources().getColor(R.color.color_5BC79C));
    }

    /**
     * Three-button variant used by the status buttons; the selected text is `white` rather than
     * `color_f4fffb`.
     */
    private void changeBg(TextView viewSelect, TextView noSelect, TextView noSelect2) {
        viewSelect.setBackgroundResource(R.drawable.transfer_bg);
        viewSelect.setTextColor(getResources().getColor(R.color.white));
        noSelect.setBackgroundResource(R.drawable.transfer_bg_white);
        noSelect.setTextColor(getResources().getColor(R.color.color_5BC79C));
        noSelect2.setBackgroundResource(R.drawable.transfer_bg_white);
        noSelect2.setTextColor(getResources().getColor(R.color.color_5BC79C));
    }

    /**
     * All three tabs are reset to the unselected style and their underlines hidden before one is
     * highlighted. A position outside 0–2 leaves none highlighted.
     */
    private void changeTopStyle(int position) {
        miningTv.setTextAppearance(this, R.style.transfer_no_select);
        transferTv.setTextAppearance(this, R.style.transfer_no_select);
        rechargeTv.setTextAppearance(this, R.style.transfer_no_select);
        miningLine.setVisibility(View.INVISIBLE);
        transferLine.setVisibility(View.INVISIBLE);
        rechargeLine.setVisibility(View.INVISIBLE);
        if (position == 0) {
            miningTv.setTextAppearance(this, R.style.transfer_select);
            miningLine.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            transferTv.setTextAppearance(this, R.style.transfer_select);
            transferLine.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            rechargeTv.setTextAppearance(this, R.style.transfer_select);
            rechargeLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the internal-transfer list with a new income/pay filter from page 1. The clicks only
     * pass 1 or 2, and type 0 would clear the filter without changing any button style.
     */
    private void selectCustomType(int type) {//type 0,全部，type=1，收入，type=2，支出
        if (type == 0) {
            consumeType = "";
        } else if (type == 1) {
            // The mapping is inverted relative to `type`: income (1) sends "2" and pay (2) sends
            // "1", matching the codes on `consumeType`.
            consumeType = "2";
            changeBg(incomeTv, payTv);
        } else if (type == 2) {
            consumeType = "1";
            changeBg(payTv, incomeTv);
        }
        page = 1;
        if (list != null) list.clear();
        // The adapter is notified right after clearing, so old rows disappear while the new page
        // loads.
        recordAdapter.notifyDataSetChanged();
        getRecord();
    }

    /**
     * Fetches one page of internal transfers from `Path.getListByPage`, using `page`,
     * `consumeType` and the optional end time.
     */
    private void getRecord() {//内部转账
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getListByPage) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // All requests share `SEND_CODE`, so a late response is kept only if the
                // internal-transfer list is still the one showing. Otherwise it is ignored and
                // does not mix rows into another list.
                if (SEND_CODE == what && recordeType == 1 && transferType == 2) {
                    if (responseBean.getCode().equals("200")) {

                        // Stops before touching views once the activity is closing.
                        if (isFinishing()) return;
                        String data = responseBean.getData().toString();

                        if (TextUtils.isEmpty(data)) return;
                        TransferBean recordInfoBeanList = (TransferBean) GsonParse.getClassIntance(data, TransferBean.class);
                        if (recordInfoBeanList != null) {
                            TransferBean.PageBean pageBean = recordInfoBeanList.getPage();
                            if (pageBean != null) {
                                // `row` takes the row total here, while the recharge and mining
                                // handlers store the page size instead. `maxPage` drives
                                // `loadMore`.
                                row = pageBean.getRowTotal();
                                maxPage = pageBean.getPageTotal();
                            }
                            List<TransferBean.RecordTransferBean> listBean = recordInfoBeanList.getRecordTransfer();
                            if (listBean != null && list != null) {
                                // Rows are appended, so pages accumulate for infinite scroll;
                                // callers clear the list when starting over at page 1.
                                list.addAll(listBean);
                            }
                        }
                        // An empty result after appending means nothing was found at all, so the
                        // empty view replaces the list.
                        if (list == null || list.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            // Passes the same code 2 that `transferType` uses for internal
                            // transfers.
                            recordAdapter.setType(2);
                            recordAdapter.notifyDataSetChanged();

                        }
                    } else {
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }

            }

            @Override
            public void onFailed2(int what, String result) {
                // Undoes the `page++` from `loadMore` so the same page is asked for again. For
                // example, if page 2 fails, `page` returns to 1 and the next scroll requests 2
                // again. This only happens while this list is still showing.
                if (recordeType == 1 && transferType == 2 && page > 1) page--;
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Every parameter is put both into `map`, which `Util.getSign` turns into the
                // "sign" value, and onto the request. A parameter added to one but not the other
                // would make the sign disagree with what is sent.
                if (isSelectTime) {
                    String st = Util.getFormatTime2(time);
                    Log.d(TAG, "st:" + st);
                    Map<String, String> map = new HashMap<>();
                    map.put("endTime", st);
                    map.put("type", String.valueOf(consumeType));
                    map.put("pageIndex", String.valueOf(page));
                    // With no date chosen, page 1 and income selected, the map is {pageIndex:"1",
                    // type:"2"}, and the request carries those two plus "sign".
                    String sortSign = Util.getSign(mContext, map);
                    request.add("endTime", st);
                    request.add("type", String.valueOf(consumeType));
                    request.add("pageIndex", String.valueOf(page));
                    request.add("sign", sortSign);
                    addHeads(request);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("pageIndex", String.valueOf(page));
                    map.put("type", String.valueOf(consumeType));
                    String sortSign = Util.getSign(mContext, map);
                    request.add("pageIndex", String.valueOf(page));
                    request.add("type", String.valueOf(consumeType));
                    request.add("sign", sortSign);
                    addHeads(request);
                }
            }
        };
        asyncRequest.executePostRequest();
    }


    /**
     * Fetches one page of external transfers from `Path.getToAddressByPage`, filtered by `state`
     * and the optional end time.
     */
    private void getTransferRecord() {//外部转账
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getToAddressByPage) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // `transferType != 2` rather than `== 1`, so any value other than the internal
                // code counts as external, matching the `else` branches in `startTime` and
                // `loadMore`.
                if (SEND_CODE == what && recordeType == 1 && transferType != 2) {
                    if (responseBean.getCode().equals("200")) {

                        if (isFinishing()) return;
                        String data = responseBean.getData().toString();

                        if (TextUtils.isEmpty(data)) return;
                        OutTransferBean recordInfoBeanList = (OutTransferBean) GsonParse.getClassIntance(data, OutTransferBean.class);
                        if (recordInfoBeanList != null) {
                            OutTransferBean.PageBean pageBean = recordInfoBeanList.getPage();
                            if (pageBean != null) {
                                row = pageBean.getRowTotal();
                                maxPage = pageBean.getPageTotal();
                            }
                            List<OutTransferBean.ListBean> listBean = recordInfoBeanList.getList();
                            if (listBean != null) {
                                // Appends to `outBeanList`, the list owned by
                                // `outTransferAdapter`.
                                outBeanList.addAll(listBean);
                            }
                        }
                        if (outBeanList == null || outBeanList.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            // Passes the same code 1 that `transferType` uses for external
                            // transfers.
                            outTransferAdapter.setType(1);
                            outTransferAdapter.notifyDataSetChanged();

                        }
                    } else {
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }

            }

            @Override
            public void onFailed2(int what, String result) {
                if (recordeType == 1 && transferType != 2 && page > 1) page--;
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                if (isSelectTime) {
                    String st = Util.getFormatTime2(time);
                    Log.d(TAG, "st:" + st);
                    Map<String, String> map = new HashMap<>();
                    map.put("endTime", st);
                    // `state` 3 means all statuses, so "status" is left out of both the signed map
                    // and the request; values 0–2 are sent as-is.
                    if (state != 3) {
                        map.put("status", String.valueOf(state));
                    }
                    map.put("pageIndex", String.valueOf(page));
                    String sortSign = Util.getSign(mContext, map);
                    request.add("endTime", st);
                    if (state != 3) {
                        request.add("status", String.valueOf(state));
                    }
                    request.add("pageIndex", String.valueOf(page));
                    request.add("sign", sortSign);
                    addHeads(request);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("pageIndex", String.valueOf(page));
                    if (state != 3) {
                        map.put("status", String.valueOf(state));
                    }
                    String sortSign = Util.getSign(mContext, map);
                    request.add("pageIndex", String.valueOf(page));
                    if (state != 3) {
                        request.add("status", String.valueOf(state));
                    }
                    request.add("sign", sortSign);
                    addHeads(request);
                }
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * Fetches one page of recharge records from `Path.recordRechargeList`, with only the page and
     * optional end time as parameters.
     */
    private void getRechargeRecord() {//充值
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.recordRechargeList) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Kept only while the recharge tab is showing.
                if (SEND_CODE == what && recordeType == 2) {
                    if (responseBean.getCode().equals("200")) {

                        if (isFinishing()) return;
                        String data = responseBean.getData().toString();

                        if (TextUtils.isEmpty(data)) return;
                        RechargeRecordBean recordInfoBean = (RechargeRecordBean) GsonParse.getClassIntance(data, RechargeRecordBean.class);
                        if (recordInfoBean != null) {
                            RechargeRecordBean.PageBean pageBean = recordInfoBean.getPage();
                            if (pageBean != null) {
                                // Here `row` is the page size, not the row total as in the
                                // transfer handlers.
                                row = pageBean.getPageSize();
                                maxPage = pageBean.getPageTotal();
                            }
                            if (recordInfoBean != null) {
                                List<RechargeRecordBean.RecordRechargeBean> listBeanList = recordInfoBean.getRecordRecharge();
                                if (listBeanList != null && rechargeBeanList != null) {
                                    rechargeBeanList.addAll(listBeanList);
                                }
                            }
                        }
                        if (rechargeBeanList == null || rechargeBeanList.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            rechargeRecordAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }

            }

            @Override
            public void onFailed2(int what, String result) {
                if (recordeType == 2 && page > 1) page--;
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // "endTime" is signed and sent only after a date has been picked; tab changes
                // reset `isSelectTime`.
                if (isSelectTime) {
                    String st = Util.getFormatTime2(time);
                    Log.d(TAG, "st:" + st);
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
                    String sortSign = Util.getSign(mContext, map);
                    // "sign" is added before "pageIndex" here; the sign is computed from `map`, so
                    // the order of `request.add` calls does not change it.
                    request.add("sign", sortSign);
                    request.add("pageIndex", String.valueOf(page));
                    addHeads(request);
                }
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * Fetches one page of the mining log from `Path.getMiningLogByPage`; this is also the first
     * request made by `init`.
     */
    private void getMiningLogByPage() {//挖矿
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getMiningLogByPage) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Kept only while the mining tab is showing.
                if (SEND_CODE == what && recordeType == 0) {
                    if (responseBean.getCode().equals("200")) {

                        if (isFinishing()) return;
                        String data = responseBean.getData().toString();

                        if (TextUtils.isEmpty(data)) return;
                        MiningPageBean miningPageBean = (MiningPageBean) GsonParse.getClassIntance(data, MiningPageBean.class);
                        if (miningPageBean != null) {
                            MiningPageBean.PageBean pageBean = miningPageBean.getPage();
                            if (pageBean != null) {
                                row = pageBean.getPageSize();
                                maxPage = pageBean.getPageTotal();
                            }
                            if (miningPageBean != null) {
                                List<MiningPageBean.ListBean> listBeans = miningPageBean.getList();
                                if (listBeans != null && miningList != null) {
                                    miningList.addAll(listBeans);
                                }
                            }
                        }
                        if (miningList == null || miningList.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            // The mining adapter holds `miningList` by reference, so notifying
                            // after the append is enough to show the new rows.
                            miningRecordAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }

            }

            @Override
            public void onFailed2(int what, String result) {
                // Same rollback as the other lists: a failed load-more is undone so the page can
                // be retried.
                if (recordeType == 0 && page > 1) page--;
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                if (isSelectTime) {
                    String st = Util.getFormatTime2(time);
                    Log.d(TAG, "st:" + st);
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
                    String sortSign = Util.getSign(mContext, map);
                    request.add("sign", sortSign);
                    request.add("pageIndex", String.valueOf(page));
                    addHeads(request);
                }
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * Opens a date picker that starts on today's date, formatted with `Util.pattern3`. Choosing a
     * date restarts the active list from page 1, filtered to that end time.
     */
    private void startTime() {
        final String date = Util.getFormatTime(Util.pattern3);
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {

            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                // When `Util.compareDate` returns -1 for today's string against the picked date,
                // the pick is refused with a toast and the current list and filter are left
                // unchanged.
                if (Util.compareDate(date, dateDesc) == -1) {
                    ToolToast.showToast(mContext, getString(R.string.surpass_time));
                } else {
                    // `time` is the picked date with `Util.lastTime` appended. `add2` formats it
                    // with `Util.getFormatTime2` into the "endTime" value.
                    isSelectTime = true;
                    time = dateDesc + Util.lastTime;
                    page = 1;
                    // Reloads only the list for the current tab and transfer type, clearing it and
                    // notifying its adapter first so the filtered page is not appended to older
                    // rows.
                    if (recordeType == 0) {
                        if (miningList != null) miningList.clear();
                        miningRecordAdapter.notifyDataSetChanged();
                        getMiningLogByPage();
                    } else if (recordeType == 1) {
                        if (transferType == 2) {
                            if (list != null) list.clear();
                            recordAdapter.notifyDataSetChanged();
                            getRecord();
                        } else {
                            if (outBeanList != null) outBeanList.clear();
                            outTransferAdapter.notifyDataSetChanged();
                            getTransferRecord();
                        }
                    } else if (recordeType == 2) {
                        if (rechargeBeanList != null) rechargeBeanList.clear();
                        rechargeRecordAdapter.notifyDataSetChanged();
                        getRechargeRecord();
                    }
                }
            }
        }).textConfirm(getString(R.string.submit)).btnTextSize(17)
                .textCancel(getString(R.string.cancel))
                .btnTextSize(15)
                .viewTextSize(25).colorCancel(Color.parseColor("#808080")) // color of cancel button
                .colorConfirm(Color.parseColor("#4B80FC")).minYear(1990) // min year
                .maxYear(2550) // max year
                .dateChose(date) // date chose when init popwindow
                .build();
        // The builder above sets button texts and sizes, colors and a year range of 1990–2550
        // before the window is shown over this activity.
        pickerPopWin.showPopWin(this);
    }

    @Override
    public void loadMore() {
        Log.d(TAG, "loadMore");

        // `page` is advanced before the check. If the request then fails, its `onFailed2` steps it
        // back.
        page++;
        if (page <= maxPage) {
            if (recordeType == 0) {
                getMiningLogByPage();
            } else if (recordeType == 1) {
                if (transferType == 2) {
                    getRecord();
                } else {
                    getTransferRecord();
                }
            } else if (recordeType == 2) {
                getRechargeRecord();
            }
        } else {
            // Past the last page, for example with `maxPage` 3 and `page` now 4, `page` is set
            // back to 3 and a "no more data" toast is shown without any request.
            page = maxPage;
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
        }
    }
}
