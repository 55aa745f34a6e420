/*
 * Lets a user reset a forgotten password by phone number: they pick a country code, request a
 * verification code, then submit that code with a new password typed twice. Both network calls are
 * built on AsyncRequest. Its add2 hook fills the POST parameters plus a sign computed by
 * Util.getSign over the same key-value pairs, and its onSucceed2 and onFailed2 hooks report the
 * outcome. Local checks in requestCode and requestResetPassword reject bad input with a toast
 * before any request is sent. countryNumber is shared state: it starts at 86, is replaced by the
 * country chooser's result and is read by both requests.
 */
package com.calderia.spupool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */

public class FindPswActivity extends BaseActivity {

    /**
     * Log tag used for the sign values logged while requests are built.
     */
    private final String TAG = Util.prefix + "_" + RegisterActivity.class.getSimpleName();
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.confirm_eye)
    ImageView confirmEye;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.to_loc_iv)
    ImageView toLocIv;
    @BindView(R.id.location_et)
    TextView locationEt;
    @BindView(R.id.location_rl)
    RelativeLayout locationRl;

    /**
     * What-code passed to both requests; each callback compares it with whatCode before acting.
     */
    private int SEND_CODE = 1000;
    /**
     * Area code sent to the server, held without a leading plus; it stays 86 until the chooser
     * returns another.
     */
    private String countryNumber = "86";
    /**
     * Sent as PAGE_TYPE to ChooseCountryActivity.
     */
    private String REGISTER = "2";

    @Override
    protected int setLayout() {
        return R.layout.activity_find_psw;
    }

    @Override
    protected void init() {
        isHaveTimerButton = true;
        isSetBackground = false;

        topbar_title.setText(getString(R.string.find_psw));
        top_bar_next.setVisibility(View.GONE);

        // Overwrites the stored "ID" preference each time this screen opens.
        SharedPreferenceUtil.getInstance(mContext).set("ID","");

        // Starts the password field masked, so the first eye tap finds the masking method and
        // switches to plain text.
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Only the phone, code and new-password fields are watched; edits to the confirm field do
        // not call verifyContent.
        passwordEt.addTextChangedListener(editclick);
        codeEt.addTextChangedListener(editclick);
        phoneEt.addTextChangedListener(editclick);

        Util.setEditTextHintSize(phoneEt, getString(R.string.phone_tip), 12);
        Util.setEditTextHintSize(codeEt, getString(R.string.verification_code), 12);
        Util.setEditTextHintSize(passwordEt, getString(R.string.input_new_password), 12);
        Util.setEditTextHintSize(confirmPasswordEt, getString(R.string.input_confirm_password), 12);

    }

    TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every finished edit of a watched field re-runs the check that sets the submit button
            // background.
            verifyContent();
        }
    };

    @OnClick({R.id.back, R.id.code_tv, R.id.eye, R.id.register_tv,R.id.confirm_eye,R.id.location_rl,R.id.top_back_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                // Both back controls call stopTime on the code timer before the activity finishes.
                stopTime();
                finish();
                break;
            case R.id.back:
                stopTime();
                finish();
                break;
            case R.id.code_tv:
                requestCode();
                break;

            case R.id.eye:
                // The identity comparison works because PasswordTransformationMethod.getInstance
                // returns one shared instance; any other method counts as revealed and is switched
                // back to masked.
                if (passwordEt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes_pre));
                    passwordEt.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes));
                }
                // Places the cursor after the last character once the transformation has changed.
                passwordEt.setSelection(passwordEt.getText().length());
                break;

            case R.id.confirm_eye:
                // Same toggle as the eye control, applied to the confirm field and its own icon.
                if (confirmPasswordEt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    confirmEye.setImageDrawable(getDrawableById(R.drawable.icon_eyes_pre));
                    confirmPasswordEt.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmEye.setImageDrawable(getDrawableById(R.drawable.icon_eyes));
                }
                confirmPasswordEt.setSelection(confirmPasswordEt.getText().length());
                break;

            case R.id.register_tv:
                // Stops the code timer before the reset request is checked and sent; the timer
                // stays stopped even if a check fails.
                stopTime();
                requestResetPassword();
                break;

            case R.id.location_rl:
                Bundle bundle = new Bundle();
                bundle.putString("PAGE_TYPE",REGISTER);
                // Request code 12 links the chooser's result to the check in onActivityResult.
                IntentUtil.gotoActivityForResult(mContext, ChooseCountryActivity.class, bundle, 12);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled chooser leaves countryNumber unchanged.
        if (requestCode == 12 && resultCode == -1) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            countryNumber = bundle.getString("countryNumber");
            // The label keeps the number as returned, while the stored value drops the plus: a
            // result of "+44" shows "+44 <name>" and leaves countryNumber as "44".
            locationEt.setText(countryNumber + " " + countryName);

            if (countryNumber.contains("+")) {
                countryNumber = countryNumber.replace("+", "");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs after each watched edit. An empty phone, or a phone length outside 4 to 15, returns
     * early, and each path sets tv_newbutton as the submit button background.
     */
    private void verifyContent() {
        String phone = phoneEt.getText().toString();
        String code = codeEt.getText().toString();
        String password = passwordEt.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            registerTv.setBackgroundResource(R.drawable.tv_newbutton);
            return;
        }
        int value3 = phone.length();
        if (value3 < 4 || value3 > 15) {
            registerTv.setBackgroundResource(R.drawable.tv_newbutton);
            return;
        }

        registerTv.setBackgroundResource(R.drawable.tv_newbutton);
    }

    /**
     * 获取验证码
     */
    public void requestCode() {
        // Only the phone and the area code are checked here; the code and password fields are not
        // needed to request a code.
        final String phone = phoneEt.getText().toString();

        // An empty area code is rejected first, then an empty phone, then a phone length outside 4
        // to 15; a 3-digit phone shows the phone_limit toast and sends nothing.
        if (TextUtils.isEmpty(countryNumber)) {
            ToolToast.showToast(mContext, getString(R.string.select_country_code));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToolToast.showToast(mContext, getString(R.string.input_phone_error));
            return;
        }
        int value3 = phone.length();
        if (value3 < 4 || value3 > 15) {
            ToolToast.showToast(mContext, getString(R.string.phone_limit));
            return;
        }

        // phone is final so the anonymous request can read it in add2.
        new AsyncRequest(mContext, SEND_CODE, Path.getCode) {

            @Override
            public void onStart2(int whatCode) {

            }

            @Override
            public void onSucceed2(int whatCode, String result, ResponseBean resultsObject) {
                if (SEND_CODE == whatCode) {
                    // A code of "200" in the response starts the countdown on codeTv; any other
                    // code shows the server message if there is one.
                    if (resultsObject.getCode().equals("200")){
                        startTimer(codeTv);
                    }else{
                        if (!TextUtils.isEmpty(resultsObject.getMsg())){
                            ToolToast.showToast(mContext,resultsObject.getMsg());
                        }
                    }

                }
            }

            @Override
            public void onFailed2(int whatCode, String errorStr) {
                // A failure shows errorStr as a toast, unless it is empty.
                if (SEND_CODE == whatCode) {
                    if (!TextUtils.isEmpty(errorStr)) {
                        ToolToast.showToast(mContext, errorStr);
                    }
                }
            }

            @Override
            public void onFinish2(int whatCode) {

            }

            @Override
            public void add2(Request<String> request) {

                // The map and the request carry the same three pairs, so the sign from
                // Util.getSign is computed over exactly the parameters posted; a parameter added
                // to only one side would no longer match the sign.
                Map<String, String> map = new HashMap<>();
                map.put("areaCode", countryNumber);
                map.put("type","2");
                map.put("phone",phone);

                String sign = Util.getSign(mContext, map);
                Log.d(TAG, "sign:" + sign);
                request.add("areaCode", countryNumber);
                request.add("type","2");
                request.add("phone",phone);
                request.add("sign", sign);

                // addHeads, from the base class, is called last, after all parameters and the sign
                // are added.
                addHeads(request);
            }
        }.executePostRequest();

    }


    /**
     * 重置密码
     */
    public void requestResetPassword() {
        // Inputs are read once at the start and captured by the request below, so edits made while
        // the request is in flight are not sent.
        final String phone = phoneEt.getText().toString();
        final String code = codeEt.getText().toString();
        final String password = passwordEt.getText().toString().trim();
        final String confirmPassword = confirmPasswordEt.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, each with its own toast. The
        // order is area code, phone presence and 4 to 15 length, code presence and exactly 4
        // characters, password and confirmation presence and 6 to 15 length after trimming, then
        // equality. For example, a 5-character password shows password_error even when the
        // confirmation differs.
        if (TextUtils.isEmpty(countryNumber)) {
            ToolToast.showToast(mContext, getString(R.string.select_country_code));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToolToast.showToast(mContext, getString(R.string.input_phone_error));
            return;
        }
        int value3 = phone.length();
        if (value3 < 4 || value3 > 15) {
            ToolToast.showToast(mContext, getString(R.string.phone_limit));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToolToast.showToast(mContext, getString(R.string.input_code));
            return;
        }
        int debitCodeLen = code.length();
        if (debitCodeLen != 4) {
            ToolToast.showToast(mContext, getString(R.string.error_code));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToolToast.showToast(mContext, getString(R.string.input_password_error));
            return;
        }
        int value1 = password.length();
        if (value1 < 6 || value1 > 15) {
            ToolToast.showToast(mContext, getString(R.string.password_error));
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            ToolToast.showToast(mContext, getString(R.string.input_confirm_password));
            return;
        }
        int value2 = confirmPassword.length();
        if (value2 < 6 || value2 > 15) {
            ToolToast.showToast(mContext, getString(R.string.password_confirm_error));
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToolToast.showToast(mContext, getString(R.string.psw_dif2));
            return;
        }


        // Reuses SEND_CODE as the what-code, so the callbacks below filter on the same value as
        // those of requestCode.
        new AsyncRequest(mContext, SEND_CODE, Path.retrievePassword) {

            @Override
            public void onStart2(int whatCode) {

            }

            @Override
            public void onSucceed2(int whatCode, String result, ResponseBean resultsObject) {
                if (SEND_CODE == whatCode) {
                    // On code "200" the countdown starts and the activity finishes. The server
                    // message, if not empty, is shown through Util.toast whatever the code was.
                    if (resultsObject.getCode().equals("200")){
                        startTimer(codeTv);

                        finish();
                    }
                    if (!TextUtils.isEmpty(resultsObject.getMsg())) {
                        Util.toast(mContext, resultsObject.getMsg(), "2");
                    }
                }
            }

            @Override
            public void onFailed2(int whatCode, String errorStr) {
                if (SEND_CODE == whatCode) {
                    if (!TextUtils.isEmpty(errorStr)) {
                        ToolToast.showToast(mContext, errorStr);
                    }
                }
            }

            @Override
            public void onFinish2(int whatCode) {

            }

            @Override
            public void add2(Request<String> request) {

                Map<String, String> map = new HashMap<>();
                map.put("areaCode",countryNumber);
                // The password is sent as Md5.getMd5 of the trimmed text, in both the map and the
                // request, so the sign covers the hashed value rather than the plain one.
                map.put("password", Md5.getMd5(password));
                map.put("phone", phone);
                map.put("verificationCode", code);

                String sign = Util.getSign(mContext, map);
                Log.d(TAG, "sign:" + sign);
                request.add("areaCode",countryNumber);
                request.add("password", Md5.getMd5(password));
                request.add("phone", phone);
                request.add("verificationCode", code);
                request.add("sign", sign);

                addHeads(request);
            }
        }.executePostRequest();

    }


}
