/*
 * Shows the user's mining records in a list that is loaded from the server when the screen opens.
 * init sets the default endpoint, gives MiningRecordAdapter the shared list and calls getRecord.
 * getRecord sends a signed POST. On a "200" code it replaces the list contents with the parsed
 * records and switches between the list and the empty-data view. startTime lets the user pick a
 * date; it switches url to the date-filtered endpoint and sets isSelectTime and time, which add2
 * then reads to sign and send the date.
 */
package com.calderia.spupool.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.mine.adapter.MiningRecordAdapter;
import com.calderia.spupool.mine.bean.MiningBean;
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

public class MiningRecordActivity extends BaseActivity {


    private final static String TAG = ExchangeHttActivity.class.getSimpleName();

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * The adapter holds this same list object, so the response handler changes it in place and
     * calls notifyDataSetChanged instead of creating a new adapter.
     */
    private List<MiningBean> list = new ArrayList<MiningBean>();
    private MiningRecordAdapter rechargeRecordAdapter = null;
    /**
     * Passed to AsyncRequest as the request code; onSucceed2 acts only when the code it receives
     * equals this value.
     */
    private int SEND_CODE = 1000;
    /**
     * While true, add2 signs and sends the picked date; onSucceed2 sets it back to false after a
     * "200" response.
     */
    private boolean isSelectTime = false;
    private String time;
    /**
     * init sets this to the plain records endpoint, and startTime replaces it with the
     * date-filtered one before reloading.
     */
    private String url = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void init() {

        centerText.setText(R.string.mining_record);

        Util.getFormatTime(Util.pattern);
        url = Path.getMining;
        rechargeRecordAdapter = new MiningRecordAdapter(mContext, list);
        listview.setAdapter(rechargeRecordAdapter);

        // Called last, once the adapter is attached, because the response handler refreshes that
        // adapter.
        getRecord();


    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }


    private void getRecord() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, url) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String response, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    // Only a "200" code touches the list; any other code shows the server message,
                    // if there is one, and leaves the list and the views unchanged.
                    if (responseBean.getCode().equals("200")) {
                        isSelectTime = false;
                        // Cleared before the body check, so an empty body leaves the list empty
                        // and the adapter notified.
                        list.clear();
                        String strBody = responseBean.getData().toString();
                        if (TextUtils.isEmpty(strBody)) {
                            rechargeRecordAdapter.notifyDataSetChanged();
                            return;
                        }

                        // A null parse result adds nothing, so the list stays empty and the branch
                        // below shows noData.
                        List<MiningBean> recordInfoBeanList = GsonParse.jsonToArrayList(strBody, MiningBean.class);
                        if (recordInfoBeanList != null) {
                            list.addAll(recordInfoBeanList);
                        }
                        // For example, two parsed records give a size of 2, so the list is shown
                        // and refreshed; zero records hide the list and show noData instead.
                        if (list == null || list.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            rechargeRecordAdapter.notifyDataSetChanged();
                        }

                    } else if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }

            }

            @Override
            public void onFailed2(int what, String response) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {

                // The same formatted string st is both placed in the signed map and sent as the
                // time parameter, so the sign covers exactly the value that is sent.
                if (isSelectTime) {
                    String st = Util.getFormatTime2(time);
                    Log.d(TAG, "st:" + st);
                    Map<String, String> map = new HashMap<>();
                    map.put("time", st);
                    String sign = Util.getSign(mContext, map);
                    request.add("time", st);
                    request.add("sign", sign);
                    addHeads(request);
                } else {
                    // Without a picked date, the request carries only a sign computed over no
                    // parameters.
                    String sign = Util.getNoParamSign(mContext);
                    request.add("sign", sign);
                    addHeads(request);
                }

            }
        };

        asyncRequest.executePostRequest();
    }


    private void startTime() {
        //选择时间
        String current2 = Util.getFormatTime(Util.pattern3);

        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                String current = Util.getFormatTime(Util.pattern3);
                // If comparing today's date with the picked one returns -1, the surpass_time
                // message is shown and no request is made; any other result reloads the records
                // for that date.
                int compareDate = Util.compareDate(current, dateDesc);
                if (compareDate == -1) {
                    ToolToast.showToast(mContext, getString(R.string.surpass_time));
                    return;
                } else {
                    // url, isSelectTime and time are all set before getRecord is called, so its
                    // add2 uses the date endpoint and the date parameter.
                    url = Path.getMiningTime;
                    isSelectTime = true;
                    time = dateDesc;
                    getRecord();
                }

            }
        }).textConfirm(getString(R.string.submit)) //text of confirm button
                .textCancel(getString(R.string.cancel)) //text of cancel button
                .btnTextSize(16) // button text size
                .viewTextSize(25) // pick view text size
                .colorCancel(Color.parseColor("#808080")) //color of cancel button
                .colorConfirm(Color.parseColor("#EBA731"))//color of confirm button
                .minYear(1990) //min year in loop
                .maxYear(2550) // max year in loop
                .dateChose(current2) // date chose when init popwindow
                .build();
        pickerPopWin.showPopWin(this);
    }

}
