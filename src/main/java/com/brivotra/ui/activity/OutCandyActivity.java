/*
 * Moves part of a candy balance out of the account. The balance comes from the launching intent,
 * and init shows it. The next button checks the typed amount against a floor of 33 and against
 * that balance, then opens a centred popup that asks for the trade password. Confirming the popup
 * transforms the password and calls getUpData, which posts the user id, amount and password. A
 * status of 200 lowers the local balance, clears the input and broadcasts "UpdateCondy".
 * transferNum links these steps: onClick sets it, the popup and the request read it, and a
 * successful reply resets it.
 */
package com.brivotra.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.AESTool;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.yolanda.nohttp.rest.Request;

//转出糖果的Activity
public class OutCandyActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.edit_condy_num)
    EditText edit_condy_num;
    @BindView(R.id.tv_condy_nums)
    TextView tv_condy_nums;
    /**
     * Balance read from the "candyNums" extra. After each successful transfer it is lowered
     * locally, not read again from the server.
     */
    private double candyNums;
    /**
     * Boxed amount under transfer. It is null until onClick first validates an entry, so the popup
     * and add2 depend on that validation having run first.
     */
    private Double transferNum;

    @Override
    protected int setLayout() {
        return R.layout.activity_out_candy;
    }

    @Override
    protected void init() {
        topbar_title.setText("糖果划转");
        top_bar_next.setVisibility(View.GONE);
        //获得传输过来的糖果数量
        candyNums= getIntent().getExtras().getDouble("candyNums");
        tv_condy_nums.setText("可用："+candyNums+"糖果");
    }

    @OnClick({R.id.top_back_bg, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.next_tv://下一步
                String trim = edit_condy_num.getText().toString().trim();
                // Input made only of spaces trims to empty and gets the same prompt.
                if (Util.isEmpty(trim)){
                    ToolToast.showToast(mContext,"请输入要划转糖果数量");
                    return;
                }
                try {
                    // Text that is not a number, such as "abc", throws NumberFormatException here
                    // and gets the same prompt as empty input.
                    transferNum =Double.valueOf(trim);
                } catch (NumberFormatException e) {
                    ToolToast.showToast(mContext,"请输入要划转糖果数量");
                    return;
                }
                // Example with a balance of 50: entering 20 stops here, 40 passes both checks, and
                // 60 stops at the balance check. Exactly 33, or exactly the whole balance, is
                // accepted.
                if (transferNum <33){
                    ToolToast.showToast(mContext,"划转数量不得低于33个糖果");
                    return;
                }
                if (transferNum >candyNums){
                    ToolToast.showToast(mContext,"您的可划转糖果数量不足");
                    return;
                }
                // The popup is built only after both checks pass, and it reads transferNum while
                // building its content.
                new XPopup.Builder(mContext).asCustom(new CustomPopupPay(mContext)).show();
                break;

        }
    }
    //支付的dialog
    class CustomPopupPay extends CenterPopupView {
        public CustomPopupPay(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.task_pay_ok_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            EditText edit_pay_password = (EditText) findViewById(R.id.edit_pay_password);
            TextView tv_pay = (TextView) findViewById(R.id.tv_pay);
            TextView tv_name = (TextView) findViewById(R.id.tv_name);
            // Relabels a shared payment-confirmation layout. An amount of 40 shows as "40.0"
            // followed by the candy label, because a Double is concatenated.
            tv_name.setText("划转:");
            tv_pay.setText(transferNum+"糖果");
            findViewById(R.id.tv_pay_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = edit_pay_password.getText().toString().trim();
                    // An empty password leaves the popup open with a prompt.
                    if (Util.isEmpty(trim)){
                        ToolToast.showToast(mContext,"请输入交易密码");
                        return;
                    }
                    //对交易密码进行MD5加密
                    String md5 = Md5.getMd5(trim);
                    // The Md5 result of the password goes through AESTool.keyWord, and only that
                    // value is passed on to the request.
                    String s = AESTool.keyWord(md5);
                    getUpData(s);
                    // The popup is dismissed once the request has been started. The request's
                    // callbacks belong to the activity, not to the popup.
                    dismiss();
                }
            });
        }
    }
    //请求网络，进行划转糖果
    private void getUpData(String payPassword) {
        // Posts to Path.OUT_CANDY with request code 1000. add2 supplies the form fields and
        // executePostHeadRequest starts the call. Only onSucceed2 acts on the outcome.
        new AsyncRequest(mContext, 1000, Path.OUT_CANDY) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean bean) {
                Log.e("sugar",result);
                // Line breaks are removed, then the first 12 characters are compared with two HTML
                // openings, each exactly 12 characters long. A reply that starts as an HTML page
                // is dropped silently. Math.min keeps substring in range for replies shorter than
                // 12 characters.
                String str = result.replaceAll("\r|\n", "");
                String html =str.substring(0,Math.min(12,str.length()));
                if(html.endsWith("<html><body>")||html.endsWith("<!DOCTYPE HT")){
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // Parsing uses the raw result, not the stripped copy. A parse error, or a null
                    // result from empty input, is caught below and only printed.
                    PubGson pubGson = gson.fromJson(result, PubGson.class);
                    if (pubGson.getStatus()==200){//划转成功
                        ToolToast.showToast(OutCandyActivity.this.mContext,"划转成功！");
                        // Example: a balance of 50 and a transfer of 40 leave 10.0 on screen.
                        candyNums-=transferNum;
                        tv_condy_nums.setText("可用："+(candyNums)+"糖果");
                        edit_condy_num.setText("");
                        transferNum=0.0;
                        //发送广播刷新余额
                        Intent intent=new Intent();
                        // Any receiver registered for the "UpdateCondy" action can refresh its
                        // balance display.
                        intent.setAction("UpdateCondy");
                        OutCandyActivity.this.sendBroadcast(intent);
                    }else {
                        ToolToast.showToast(OutCandyActivity.this.mContext,pubGson.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // The user id comes from stored preferences. num is sent as a double, so 40 goes
                // out as 40.0.
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("num",transferNum.doubleValue());
                request.add("payPassword",payPassword);
            }
        }.executePostHeadRequest();
    }

}
