/*
 * Shows the details of one wallet transaction. init reads the deal id passed in the intent extras
 * under "DEAL_DETAIL", then posts a signed request for that id. When the server answers with code
 * "200", the text views are filled from the parsed SingleRecordBean. The isNow flag is cleared in
 * onDestroy and read by the response callback, so a reply that arrives after the screen is gone
 * changes no views. A reply with any other code only shows the server's message as a toast, and
 * only when there is one.
 */
package com.calderia.spupool.wallet.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.wallet.bean.SingleRecordBean;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

public class DealDetailActivity extends BaseActivity {

    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.uid_tv)
    TextView uidTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.coin_type_tv)
    TextView coinTypeTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * Id of the transaction to show. It is set once in init before the request is built, and add2
     * reads it when it adds the request parameters.
     */
    private String dealId;
    /**
     * Request code handed to AsyncRequest; it comes back as the what argument of each callback.
     */
    private int SEND_CODE = 1000;
    /**
     * Stays true while the activity lives; onDestroy sets it to false so onSucceed2 stops touching
     * views.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_deal_detail;
    }
    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.deal_detail));
        top_bar_next.setVisibility(View.GONE);
        // The id has to be read before the request call below, because add2 puts it into both the
        // signed map and the request.
        dealId=getIntent().getExtras().getString("DEAL_DETAIL");
        getSelectDetailsOfTransactionRecord();
    }

    /**
     * Only the back area is wired to this handler, and it closes the screen.
     */
    @OnClick({R.id.top_back_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
        }
    }
//交易详情
    private void getSelectDetailsOfTransactionRecord(){
        AsyncRequest request=new AsyncRequest(mContext,SEND_CODE, Path.selectDetailsOfTransactionRecord) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // The map mirrors the parameters sent, here only dealId, and getSign builds the
                // sign value from it. A new request parameter would change what is sent but not
                // the signature unless it is also put in the map.
                Map<String,String> map=new HashMap<>();
                map.put("dealId",dealId);
                String sign=Util.getSign(mContext,map);
                request.add("dealId",dealId);
                request.add("sign",sign);
                addHeads(request);
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Guards against a reply that lands after onDestroy.
                if (!isNow){
                    return;
                }
                if (responseBean.getCode().equals("200")){
                    String data=responseBean.getData().toString();
                    SingleRecordBean bean= GsonParse.getClassIntance(data,SingleRecordBean.class);
                    if (bean!=null){
                        // The "" prefix turns the value into a String whatever its type; an int
                        // passed on its own would select the resource-id overload of setText.
                        idTv.setText(""+bean.getFlowingWaterID());
                        // A phoneDi of "0" shows the literal "so" and the so_transfer string
                        // instead of the phone and diName.
                        if (bean.getPhoneDi().equals("0")){
                            uidTv.setText("so");
                            nameTv.setText(getString(R.string.so_transfer));
                        } else {
                            uidTv.setText(""+bean.getPhoneDi());
                            nameTv.setText(bean.getDiName());
                        }
                        // Status 1 maps to the transfer-out label and 2 to transfer-in; any other
                        // status leaves the state view empty.
                        String state="";
                        if (bean.getStatus()==1){
                            state=getString(R.string.transfer_out);
                        } else if (bean.getStatus()==2){
                            state=getString(R.string.transfer_into);
                        }
                        coinTypeTv.setText(bean.getCoin());
                        countTv.setText(""+bean.getValue());
                        stateTv.setText(state);
                        timeTv.setText(bean.getTime());
                    }
                } else {
                    // A failure reply without a message stays silent.
                    if (!TextUtils.isEmpty(responseBean.getMsg())){
                        ToolToast.showToast(mContext,responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }
        };
        request.executePostRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so any later success callback returns early.
        isNow=false;
    }
}
