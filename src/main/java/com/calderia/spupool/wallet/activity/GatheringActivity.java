/*
 * Receiving screen for one coin. init reads the coin title from the intent extras and titles the
 * bar. For "SPU" only, it asks the server for the transfer address; for other coins it hides the
 * address row. When the address arrives it is shown and also encoded into a QR image with an app
 * icon as logo. The amount field's watcher trims input to at most six decimals and keeps code in
 * step with the current amount through Util.getGenerateCode. The click handler copies the address,
 * that code or the stored user's phone to the clipboard.
 */
package com.calderia.spupool.wallet.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.UserInfoBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.EncodingUtils;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.wallet.bean.AddressBean;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

public class GatheringActivity extends BaseActivity {
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.coin_address_tv)
    TextView coinAddressTv;
    @BindView(R.id.copy_rl)
    RelativeLayout copyRl;
    @BindView(R.id.count_tv)
    EditText countTv;
    @BindView(R.id.address_line)
    View addressLine;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.account_tv)
    TextView accountTv;
    private String title;
    private String number;
    /**
     * Holds the last QR image drawn by setBitmap.
     */
    private  Bitmap bitmap =null;
    /**
     * Text produced by getGenerateCode for the current amount, and what the copy button puts on
     * the clipboard. It stays null until the amount field first changes.
     */
    private String code;
    private int SEND_CODE=1000;
    /**
     * Amount passed to getGenerateCode when the field is empty.
     */
    private String defaultNum ="0.0000";
    /**
     * Set from the address reply; null until then or if parsing fails.
     */
    private AddressBean addressBean=null;
    /**
     * Read from shared preferences under "user_info". When it is absent, the account view stays
     * unset and copying the account does nothing.
     */
    private UserInfoBean userInfoBean=null;

    @Override
    protected int setLayout() {
        return R.layout.activity_gathering;
    }

    @Override
    protected void init() {
        title=getIntent().getExtras().getString("TITLE_CONTENT");
        number= getIntent().getExtras().getString("COIN_MUMBER");
        topbar_title.setText(title+" "+getString(R.string.gathering));
        top_bar_next.setVisibility(View.GONE);
        //查询spu冲币地址
        if (title.equals("SPU")){
            getTransferAddress();
        } else {
            addressRl.setVisibility(View.GONE);
        }
        userInfoBean= (UserInfoBean) SharedPreferenceUtil.getInstance(mContext).get("user_info");
        if (userInfoBean!=null){
            accountTv.setText(userInfoBean.getPhone());
        }
        // The listener is attached last, so nothing computes code until the user edits the amount.
        countTv.addTextChangedListener(editclick);
    }

    //监听输入框
    private TextWatcher editclick=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp=s.toString();
            // A lone "." is removed at once. The deletion triggers this watcher again with an
            // empty field, which then produces the code for defaultNum.
            if(temp.length() == 1 && temp.contains(".")) {
                s.delete(0,1);
                return;
            }
            int posDot=temp.indexOf(".");
            // With no dot (indexOf gives -1) or a dot in the first position, the whole text goes
            // to getGenerateCode without the decimal check, or defaultNum does when the field is
            // empty.
            if (posDot<=0){
                if (!TextUtils.isEmpty(temp)){
                    code= Util.getGenerateCode(mContext,title,s.toString());
                } else {
                    code= Util.getGenerateCode(mContext,title,defaultNum);
                }
                return;
            }
            if (!TextUtils.isEmpty(temp)){
                // The digits after the dot number length-posDot-1. For "1.1234567" that is
                // 9-1-1=7, so the character at posDot+7, the final "7", is removed. Editing the
                // Editable calls afterTextChanged again, and that second pass sees six decimals
                // and computes the code.
                if (temp.length()-posDot-1>6){
                    s.delete(posDot +7,posDot +8);
                } else {
                    temp=s.toString();
                    code= Util.getGenerateCode(mContext,title,temp);
                }
            }else{
                code= Util.getGenerateCode(mContext,title,defaultNum);
            }
        }
    };


    //生成二维码
   private void setBitmap(String ecode) {
       Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_icon);
       bitmap = EncodingUtils.createQRCode(ecode, 600, 600, logoBitmap);
       qrCode.setImageBitmap(bitmap);
   }


    @OnClick({R.id.top_back_bg,R.id.qr_code,R.id.copy,R.id.copy_rl,R.id.address_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.address_rl:
                // Copies whatever the address view shows, which is empty text until the SPU
                // address has loaded.
                String str=coinAddressTv.getText().toString();
                Util.copyText(mContext,str);
                break;
            case R.id.copy:
                // Copies the code for the last amount entered; before any edit, code is still
                // null.
                Util.copyText(mContext,code);
                break;
            case R.id.copy_rl:
                // Copies the stored user's phone, not the combined area code and phone that the
                // address request sends.
                if (userInfoBean!=null){
                    Util.copyText(mContext,userInfoBean.getPhone());
                }
                break;
        }
    }




    //spu收币地址
    private void getTransferAddress(){
        AsyncRequest request=new AsyncRequest(mContext,SEND_CODE, Path.getTransferAddress) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // The phone is sent as the stored area code followed directly by the stored phone,
                // each defaulting to an empty string; for example, "44" and "7000000" become
                // "447000000".
                String countryNumber = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
                String phone = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");
                // The sign is built from the same phone and coin pairs that are then added to the
                // request, so the map and the added parameters have to change together.
                Map<String,String> map=new HashMap<>();
                map.put("phone",countryNumber+phone);
                map.put("coin",title);
                String sign= Util.getSign(mContext,map);
                request.add("phone",countryNumber+phone);
                request.add("coin",title);
                request.add("sign",sign);
                addHeads(request);
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (responseBean.getCode().equals("200")){
                    String data=responseBean.getData().toString();
                    addressBean= GsonParse.getClassIntance(data,AddressBean.class);
                    if (addressBean!=null){
                        coinAddressTv.setText(addressBean.getSpuAddress());
                        // The QR image is drawn only for a non-empty address, while the address
                        // text is set in either case.
                        if (!TextUtils.isEmpty(addressBean.getSpuAddress())){
                            setBitmap(addressBean.getSpuAddress());
                        }
                    }
                } else {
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
}
