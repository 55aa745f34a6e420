/*
 * Shows a device's recharge records in a paged list that grows as the user scrolls. init reads the
 * imei and nikename extras, sets the title, connects the adapter to the shared list and requests
 * page 1. loadMore raises page and repeats the request while page does not exceed maxPage. Each
 * successful response appends its records to list, updates maxPage from the server's page total
 * and shows or hides the empty-state text. A failed request steps page back so the same page can
 * be asked for again.
 */
package com.calderia.spupool.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.ServiceRechargeAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.ServiceRechargeBean;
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

public class ServiceRechargeActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Request tag passed to AsyncRequest; every callback compares what against it, so only this
     * screen's request is handled.
     */
    private final int SEND_CODE = 1000;
    /**
     * Total page count from the latest response. It starts at 1, so loadMore stops after the first
     * page until a response reports more pages.
     */
    private int maxPage = 1;
    private int page = 1;
    private int row = 5;
    /**
     * Backing list shared with the adapter. Records are only appended, so pages build up in the
     * order their responses arrive.
     */
    private List<ServiceRechargeBean.ListBean> list = new ArrayList<>();
    private ServiceRechargeAdapter serviceRechargeAdapter = null;
    private String imei;
    private String nikename;

    @Override
    protected int setLayout() {
        return R.layout.activity_service_recharge_record;
    }

    @Override
    protected void init() {
        // Both extras must be present: getExtras() returns null when the intent carries no extras,
        // and the chained call would then throw.
        imei = getIntent().getExtras().getString("imei");
        nikename = getIntent().getExtras().getString("nikename");
        centerText.setText(nikename + " " + getString(R.string.recharge_record));
        serviceRechargeAdapter = new ServiceRechargeAdapter(mContext, list);
        listview.setAdapter(serviceRechargeAdapter);
        listview.setLoadMoreListener(this);
        // page is still 1 here, so this first call loads the first page.
        getserviceRecharge();
    }


    @OnClick({R.id.back_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_ll) {
            finish();
        }
    }

    /**
     * Posts one page request using the current value of page. Results are appended to list, so
     * callers must move page forward before calling again.
     */
    public void getserviceRecharge() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getserviceRecharge) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        // Returns before touching any views once the activity is closing.
                        if (isFinishing()) return;
                        String data = responseBean.getData().toString();
                        // An empty data payload counts as no records at all: the list is hidden
                        // and only the empty text is shown.
                        if (TextUtils.isEmpty(data)) {
                            listview.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            ServiceRechargeBean serviceRechargeBean = (ServiceRechargeBean) GsonParse.getClassIntance(data, ServiceRechargeBean.class);
                            if (serviceRechargeBean != null) {
                                ServiceRechargeBean.PageBean pageBean = serviceRechargeBean.getPage();
                                // maxPage follows the latest response. For example, a pageTotal of
                                // 3 lets loadMore fetch pages 2 and 3.
                                maxPage = pageBean.getPageTotal();
                                List<ServiceRechargeBean.ListBean> allList = serviceRechargeBean.getList();
                                if (allList != null) {
                                    list.addAll(allList);
                                }
                                // The empty state is judged on the accumulated list, not on this
                                // page alone, so a later empty page keeps earlier records visible.
                                if (list != null && list.size() != 0) {
                                    if (noData != null) {
                                        noData.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (noData != null) {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                }
                                serviceRechargeAdapter.notifyDataSetChanged();
                            }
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
                if (SEND_CODE == what) {
                    // Undoes the increment made in loadMore so the next scroll retries the same
                    // page. For example, a failed page 2 puts page back to 1, and the next
                    // loadMore asks for page 2 again.
                    if (page > 1) {
                        page--;
                    }
                    if (!TextUtils.isEmpty(result)) {
                        ToolToast.showToast(mContext, result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // The sign is computed over the same pageIndex and imei values that are sent
                // below, so the map and the request must change together.
                Map<String, String> map = new HashMap<>();
                map.put("pageIndex", String.valueOf(page));
                map.put("imei", imei);
                String sortSign = Util.getSign(mContext, map);

                request.add("pageIndex", String.valueOf(page));
                request.add("imei", imei);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    @Override
    public void loadMore() {
        // page is raised before the check and is not lowered when it passes the end. With maxPage
        // 3, the call that makes page 4 only shows the no more data toast, and each later call
        // raises page further.
        page++;
        if (page <= maxPage) {
            getserviceRecharge();
        } else {
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
        }
    }

}
