/*
 * Lets the user set a new login password confirmed with a verification code sent to the phone
 * number stored in shared preferences. init masks both password fields, shrinks the hints and
 * fixes the code-request type and the update URL. requestCode checks only that both password
 * fields are filled, then posts a signed code request and starts the countdown on getCodeTv.
 * requestSetPsw validates lengths, the match and the code, then posts the Md5 of the password. On
 * success it clears all preferences, finishes every activity and opens the login screen.
 * showChange toggles each field between masked and plain text.
 */
package com.calderia.spupool.mine.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.ui.LoginActivity;
import com.calderia.spupool.utils.AppManager;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

public class LoginPswSetActivity extends BaseActivity {
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.input_new_psw_tv)
    EditText inputNewPswTv;
    @BindView(R.id.eye_new_iv)
    ImageView eyeNewIv;
    @BindView(R.id.confirm_psw_et)
    EditText confirmPswEt;
    @BindView(R.id.eys_confirm_iv)
    ImageView eysConfirmIv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.submit_modify_tv)
    TextView submitModifyTv;
    /**
     * The request code passed to both requests and checked against what in their callbacks.
     */
    private int SEND_CODE = 1000;
    private String type = "";
    private String url="";
    @Override
    protected int setLayout() {
        return R.layout.activity_login_psw;
    }

    @Override
    protected void init() {
        isHaveTimerButton = true;
        isSetBackground=false;
        topbar_title.setText(getString(R.string.modify_login_psw));
        top_bar_next.setVisibility(View.GONE);
        inputNewPswTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // type is sent as the type parameter of the code request and is included in its sign.
        type = "3";
        url= Path.updatePassword;
        setEditTextHintSize(inputNewPswTv,getString(R.string.input_new_psw),12);
        setEditTextHintSize(confirmPswEt,getString(R.string.input_confirm_psw),12);
        setEditTextHintSize(codeEt,getString(R.string.input_code),12);
    }

    /**
     * 设置hint字体大小
     */
    public static void setEditTextHintSize(EditText editText, String hintContent, int hintSize) {
        SpannableString ss = new SpannableString(hintContent);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(hintSize, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
    @OnClick({R.id.top_back_bg,R.id.submit_modify_tv, R.id.get_code_tv, R.id.eye_new_iv, R.id.eys_confirm_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                // stopTime runs before finish so the code countdown ends with the screen.
                stopTime();
                finish();
                break;
            case R.id.eye_new_iv:
                showChange(inputNewPswTv, eyeNewIv);
                break;
            case R.id.eys_confirm_iv:
                showChange(confirmPswEt, eysConfirmIv);
                break;
            case R.id.get_code_tv:
                requestCode();
                break;
            case R.id.submit_modify_tv:
                requestSetPsw();
                break;
        }
    }

    /**
     * The check compares against the shared PasswordTransformationMethod instance set in init.
     * When that instance is set, the field switches to HideReturns, showing plain text, and the
     * open-eye icon; otherwise it is masked again.
     */
    private void showChange(EditText et, ImageView eye) {
        if (et.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            eye.setImageDrawable(getDrawableById(R.mipmap.img_regist_eys_open));
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageDrawable(getDrawableById(R.mipmap.img_regist_eys_close));
        }
        // After the transformation is swapped, the cursor is moved back to the end of the text.
        et.setSelection(et.getText().length());
    }


    /**
     * Before sending, this only checks that both password fields are non-empty; length and match
     * are checked later in requestSetPsw.
     */
    public void requestCode() {
        String password = inputNewPswTv.getText().toString();
        String confirmPassword = confirmPswEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToolToast.showToast(mContext, getString(R.string.input_new_password_error));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToolToast.showToast(mContext, getString(R.string.input_confirm_password_error));
            return;
        }
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getCode) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        // On code 200, getCodeTv is handed to startTimer. Any other code shows the
                        // server message if there is one.
                        startTimer(getCodeTv);

                    } else if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_CODE == what && !TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // areaCode and phone come from shared preferences and are sent as empty strings
                // when never stored.
                String areaCode = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
                String phone = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");

                Map<String, String> map = new HashMap<>();
                map.put("areaCode", areaCode);
                map.put("type", type);
                map.put("phone", phone);
                String sign = Util.getSign(mContext, map);

                request.add("areaCode", areaCode);
                request.add("type", type);
                request.add("phone", phone);
                request.add("sign", sign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    public void requestSetPsw() {
        // Both passwords are trimmed but the code is not, so " 1234" has length 5 and fails the
        // 4-character check.
        final String password = inputNewPswTv.getText().toString().trim();
        final String confirmPassword = confirmPswEt.getText().toString().trim();
        final String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToolToast.showToast(mContext, getString(R.string.input_new_password_error));
            return;
        }
        // The length bounds are inclusive, from 6 to 15 characters after trimming; 5 or 16 is
        // rejected.
        if (password.length() < 6 || password.length() > 15) {
            ToolToast.showToast(mContext, getString(R.string.password_new_error));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToolToast.showToast(mContext, getString(R.string.input_confirm_password_error));
            return;
        }
        if (confirmPassword.length() < 6 || confirmPassword.length() > 15) {
            ToolToast.showToast(mContext, getString(R.string.password_confirm_error));
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToolToast.showToast(mContext, getString(R.string.psw_dif));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToolToast.showToast(mContext, getString(R.string.input_code));
            return;
        }
        // The code must be exactly 4 characters; its content is not checked here.
        if (code.length() != 4) {
            ToolToast.showToast(mContext, getString(R.string.error_code));
            return;
        }
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE,url) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    // Success ends the countdown, wipes all stored preferences including the
                    // phone, closes every activity and opens LoginActivity. The server message is
                    // then shown whether or not the code was 200.
                    if (responseBean.getCode().equals("200")) {
                        stopTime();
                        SharedPreferenceUtil.getInstance(mContext).clear();
                        AppManager.getAppManager().finishAllActivity();
                        IntentUtil.gotoActivity(mContext, LoginActivity.class, false);
                    }
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_CODE == what && !TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                String areaCode = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
                String phone = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");
                Map<String, String> map = new HashMap<>();
                // confirmPassword equals password after the match check, so hashing either gives
                // the same value. The hash is computed for both the sign map and the request.
                map.put("password",  Md5.getMd5(confirmPassword));
                map.put("areaCode", areaCode);
                map.put("verificationCode", code);
                map.put("phone", phone);
                String sign = Util.getSign(mContext, map);
                request.add("password",  Md5.getMd5(confirmPassword));
                request.add("areaCode", areaCode);
                request.add("verificationCode", code);
                request.add("phone", phone);
                request.add("sign", sign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


}
