/*
 * Shows a paged list of lock log entries for the device whose imei arrives in the launching
 * intent, titled with the nikename extra. init wires the adapter to the shared list, registers
 * this activity as the list's load-more listener and requests the first page. Each request posts
 * pageIndex, imei and a signature; a successful response appends its logs to list and refreshes
 * the adapter. loadMore moves page forward and fetches only while it stays within the page total
 * the server last reported, and a failed request moves page back.
 */
package com.calderia.spupool.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.LockRecordAdapter;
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

public class LockRecordActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Request code passed to AsyncRequest; each callback acts only when what equals it.
     */
    private final int SEND_CODE = 1000;

    private String imei;
    /**
     * Starts at 1 and is replaced by pageTotal on each parsed response, so before the first reply
     * loadMore stops at page 2.
     */
    private int maxPage = 1;
    /**
     * One-based page index sent as pageIndex; loadMore raises it before requesting, and failures
     * lower it so the same page is asked for again, e.g. page 3 fails, drops to 2, and the next
     * loadMore requests 3 again.
     */
    private int page = 1;
    private int row = 5;

    /**
     * Passed to the adapter in init; entries from each page are appended here and never cleared.
     */
    private List<LockRecordBean.LogsBean> list = new ArrayList<>();
    private LockRecordAdapter lockRecordAdapter = null;
    private String nikename;

    @Override
    protected int setLayout() {
        return R.layout.activity_lock_record;
    }

    @Override
    protected void init() {
        imei = getIntent().getExtras().getString("imei");
        nikename = getIntent().getExtras().getString("nikename");
        centerText.setText(nikename+" "+getString(R.string.lock_record));
        lockRecordAdapter = new LockRecordAdapter(mContext,list);
        listview.setAdapter(lockRecordAdapter);
        listview.setLoadMoreListener(this);
        // Loads page 1 as soon as the views are bound.
        getLockLog();
    }

    //获取锁日志
    public void getLockLog(){
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getLockLog) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what){
                    if (responseBean.getCode().equals("200")){
                        // A reply can arrive after the activity is finishing, so views are left
                        // alone then.
                        if (isFinishing()) {//界面销毁了，就不在做任何UI操作了
                            return;
                        }
                        String data = responseBean.getData().toString();
                        // An empty data payload hides the list and shows the no-data text.
                        if (TextUtils.isEmpty(data)){
                            listview.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // If parsing yields null, the list and placeholder keep their current
                        // state.
                        LockRecordBean lockRecordBean = (LockRecordBean) GsonParse.getClassIntance(data, LockRecordBean.class);
                        if (lockRecordBean != null) {
                            LockRecordBean.PageBean pageBean = lockRecordBean.getPage();
                            maxPage = pageBean.getPageTotal();

                            List<LockRecordBean.LogsBean> allList = lockRecordBean.getLogs();
                            if (allList!=null){
                                list.addAll(allList);
                            }
                            // The placeholder follows the accumulated list, so an empty later page
                            // still leaves earlier entries shown.
                            if (list==null || list.size()==0){
                                if (noData!=null) {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }else {
                                if (noData!=null) {
                                    noData.setVisibility(View.GONE);
                                }
                            }
                            lockRecordAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // Any non-200 code undoes loadMore's increment; page never drops below 1.
                        if (page>1){
                            page--;
                        }
                        if (!TextUtils.isEmpty(responseBean.getMsg())){
                            ToolToast.showToast(mContext,responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_CODE == what){
                    if (page>1){
                        page--;
                    }
                    if (!TextUtils.isEmpty(result)){
                        ToolToast.showToast(mContext,result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("pageIndex", String.valueOf(page));
                map.put("imei", imei);
                // The sign covers exactly the two parameters added below, so their keys and values
                // must stay in step with this map.
                String sign = Util.getSign(mContext, map);
                request.add("pageIndex", String.valueOf(page));
                request.add("imei", imei);
                request.add("sign", sign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    @Override
    public void loadMore() {
        // The increment happens before the bound check; with maxPage 3 and page 3, page becomes 4,
        // nothing is requested and a toast is shown.
        page ++;
        if (page<=maxPage){
            getLockLog();
        }else {
            ToolToast.showToast(mContext,getString(R.string.no_more_data));
        }
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }
}
