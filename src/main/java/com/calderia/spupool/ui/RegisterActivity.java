/*
 * Drives the account registration screen. The user gives a country dial code, phone number, SMS
 * verification code, a login password and a second "deal" password (each typed twice), and an
 * optional numeric recommendation code. The code button posts area code and phone to the code
 * endpoint. The register button checks every field locally in a fixed order, then posts them with
 * MD5-hashed passwords and a sign built from the same key/value map. countryNumber is state shared
 * by both requests: ChooseCountryActivity sets it through request 12, and a barcode scan via
 * CaptureActivity can fill the recommendation field. The agreement link fetches a key/value list
 * and opens the language-matched agreement URL in ProtocolActivity.
 */
package com.calderia.spupool.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.AppUpdateInfo;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.download.SetPermissionAlert;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.Validator;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    /**
     * Log tag for the debug lines that print the computed sign in both request builders.
     */
    private final String TAG = Util.prefix + "_" + RegisterActivity.class.getSimpleName();
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.confirm_eye_deal)
    ImageView confirmEyeDeal;
    @BindView(R.id.confirm_password_deal_et)
    EditText confirmPasswordDealEt;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.eye_code)
    ImageView eyeCode;
    @BindView(R.id.eye_confirm)
    ImageView eyeConfirm;
    @BindView(R.id.eye_deal)
    ImageView eyeDeal;
    @BindView(R.id.location_et)
    TextView locationEt;
    @BindView(R.id.location_rl)
    LinearLayout locationRl;
    @BindView(R.id.password_confirm)
    EditText passwordConfirm;
    @BindView(R.id.password_deal_et)
    EditText passwordDealEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.recommendation_code_et)
    EditText recommendationCodeEt;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.tip_one_tv)
    TextView tipOneTv;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    /**
     * Request id given to AsyncRequest and compared against what in the callbacks; the code
     * request and the register request both use 1000, the same value as SUCCESS below.
     */
    private int SEND_CODE = 1000;
    /**
     * Dial code without a leading '+', 86 until a country is picked; sent as areaCode and must be
     * non-empty before either the code or register request is sent.
     */
    private String countryNumber = "86";
    /**
     * Passed as PAGE_TYPE to ChooseCountryActivity so the picker gets this screen's page type.
     */
    private String REGISTER = "2";
    @BindView(R.id.to_loc_iv)
    ImageView toLocIv;

    /**
     * Request code for the scanner; onActivityResult reads the decoded text under this code.
     */
    private final static int SCAN = 1002;
    /**
     * Request id for the agreement lookup in checkUpdate.
     */
    private final static int SUCCESS = 1000;


    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        isHaveTimerButton = true;
        isSetBackground = false;
        topbar_title.setText(getString(R.string.register));
        top_bar_next.setVisibility(View.GONE);
        // Starts the login password masked with the PasswordTransformationMethod singleton, so
        // textSwitch's identity check treats it as hidden and the first eye tap reveals it.
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Clears the stored "ID" preference each time this screen is set up.
        SharedPreferenceUtil.getInstance(mContext).set("ID", "");
        // Phone, code and the three password fields share one watcher, so any edit re-runs
        // verifyContent; confirmPasswordDealEt and recommendationCodeEt are not watched.
        phoneEt.addTextChangedListener(editclick);
        codeEt.addTextChangedListener(editclick);
        passwordEt.addTextChangedListener(editclick);
        passwordConfirm.addTextChangedListener(editclick);
        passwordDealEt.addTextChangedListener(editclick);

        // Each hint is set at size 12 through Util.setEditTextHintSize.
        Util.setEditTextHintSize(phoneEt, getString(R.string.phone_tip), 12);
        Util.setEditTextHintSize(passwordEt, getString(R.string.input_password_error), 12);
        Util.setEditTextHintSize(passwordConfirm, getString(R.string.input_confirm_psw), 12);
        Util.setEditTextHintSize(passwordDealEt, getString(R.string.input_deal_psw), 12);
        Util.setEditTextHintSize(confirmPasswordDealEt, getString(R.string.input_confirm_deal_password), 12);
        Util.setEditTextHintSize(recommendationCodeEt, getString(R.string.recommendation_code), 12);
    }


    /**
     * One handler for all the listed clickable views, dispatched by view id.
     */
    @OnClick({R.id.agreement_tv, R.id.code_tv, R.id.confirm_eye_deal, R.id.eye, R.id.eye_code, R.id.eye_confirm, R.id.eye_deal, R.id.location_rl, R.id.recommendation_code_et, R.id.register_tv, R.id.top_back_bg, R.id.tv_tologin})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.agreement_tv:
                // The agreement text does not open a fixed page: checkUpdate first fetches the
                // agreement URL from the server.
                checkUpdate();

                break;
            case R.id.code_tv:
                requestCode();
                break;
            case R.id.confirm_eye_deal:
                textSwitch(confirmPasswordDealEt, confirmEyeDeal);
                break;
            case R.id.eye:
                textSwitch(passwordEt, eye);
                break;
            case R.id.eye_code:
                // The eye_code icon starts the recommendation-code scanner. On API 23+, any
                // permission in permissionsArray not yet granted is requested, and scanning
                // resumes from onRequestPermissionsResult; if all are granted the scanner opens at
                // once.
                boolean cameraFlag = true;
                if (Build.VERSION.SDK_INT >= 23) {
                    // Cleared first so permissions granted since an earlier tap are not asked for
                    // again.
                    permissionsList.clear();
                    for (String permission : permissionsArray) {
                        if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                            permissionsList.add(permission);
                        }
                    }
                    if (permissionsList != null && permissionsList.size() > 0) {//需要动态申请权限
                        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                    } else {//不需要动态申请权限
                        toScan();
                    }
                } else {
                    //判断相机是否能用
                    cameraFlag = cameraIsCanUse();
                    // Below API 23 there are no runtime prompts, so the camera is probed by
                    // opening it; if that fails, a non-cancelable dialog offers the system
                    // settings screen.
                    if (cameraFlag) {
                        toScan();
                    } else {
                        SetPermissionAlert loginAlert = new SetPermissionAlert(mContext, getString(R.string.warm_tip), getString(R.string.open_permission), getString(R.string.cancel), getString(R.string.set), false);
                        loginAlert.setClickListener(new SetPermissionAlert.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                loginAlert.dismiss();
                                // The "android.settings.SETTINGS" action opens the main system
                                // Settings screen.
                                Intent intent = new Intent("android.settings.SETTINGS");
                                startActivity(intent);
                            }

                            @Override
                            public void doCancel() {
                                loginAlert.dismiss();
                            }
                        });
                        loginAlert.setCancelable(false);
                        loginAlert.show();
                    }
                }
                break;
            case R.id.eye_confirm:
                textSwitch(passwordConfirm, eyeConfirm);
                break;
            case R.id.eye_deal:
                textSwitch(passwordDealEt, eyeDeal);
                break;
            case R.id.location_rl:
                // Opens the country picker with request code 12, which onActivityResult matches to
                // read countryName and countryNumber.
                Bundle bundle = new Bundle();
                bundle.putString("PAGE_TYPE", REGISTER);
                IntentUtil.gotoActivityForResult(mContext, ChooseCountryActivity.class, bundle, 12);
                break;
            case R.id.register_tv:
                // stopTime runs before the register request is built, as it does before leaving
                // the screen below.
                stopTime();
                requestRegister();
                break;
            case R.id.top_back_bg:
            // The back bar and the go-to-login link both just close this screen.
            case R.id.tv_tologin:
                stopTime();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 去扫描类
     */
    private void toScan() {
        // Scanner language follows the is_chinese preference (default true): "zh" when set,
        // otherwise "en", passed as EVENT_REFRESH_LANGUAGE. The result comes back under SCAN with
        // the decoded text in the "result" extra.
        Intent intent = new Intent();
        String sta = "";
        if (SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true)) {
            sta = "zh";
        } else {
            sta = "en";
        }
        intent.putExtra("EVENT_REFRESH_LANGUAGE", sta);
        intent.setClass(mContext, CaptureActivity.class);
        startActivityForResult(intent, SCAN);
    }

    /**
     * editview 的内容监听
     */
    TextWatcher editclick = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit of a watched field re-checks the phone entry.
            verifyContent();
        }
    };

    /**
     * 检测是否可以登录
     */
    private void verifyContent() {

        // Returns early when the phone is empty or its length is outside 4–15, the same range
        // requestCode and requestRegister enforce; for example, a 3-digit entry stops at the
        // length check.
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            registerTv.setBackgroundResource(R.drawable.tv_newbutton);
            return;
        }
        int length = phone.length();
        if (length < 4 || length > 15) {
            registerTv.setBackgroundResource(R.drawable.tv_newbutton);
            return;
        }
        registerTv.setBackgroundResource(R.drawable.tv_newbutton);
        return;
    }

    /**
     * Toggles by identity comparison with the PasswordTransformationMethod singleton. A masked
     * field becomes visible through HideReturnsTransformationMethod with the open-eye icon; any
     * other method is treated as visible, so a tap masks it and shows the closed-eye icon.
     */
    private void textSwitch(EditText passwordEdit, ImageView eyeImage) {
        if (passwordEdit.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            eyeImage.setImageDrawable(getDrawableById(R.mipmap.img_regist_eys_open));
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeImage.setImageDrawable(getDrawableById(R.mipmap.img_regist_eys_close));
        }
        // Puts the cursor after the last character once the display mode has changed.
        passwordEdit.setSelection(passwordEdit.getText().length());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12:
                if (resultCode == RESULT_OK) {
                    // Extras are read from data without a null check, so a RESULT_OK reply from
                    // the picker must carry them.
                    Bundle bundle = data.getExtras();//得到结果
                    String countryName = bundle.getString("countryName");
                    countryNumber = bundle.getString("countryNumber");
                    // The label shows the code as returned, e.g. "+44 United Kingdom" if the
                    // picker sends "+44", then the stored value drops '+', so areaCode is sent as
                    // "44".
                    locationEt.setText(countryNumber + " " + countryName);
                    if (countryNumber.contains("+")) {
                        countryNumber = countryNumber.replace("+", "");
                    }
                }
                break;
            // The scanned text fills the recommendation field only if Validator.isNum accepts it;
            // otherwise a toast shows and the early return also skips the super.onActivityResult
            // call below.
            case SCAN:
                if (data != null) {
                    String eCode = data.getStringExtra("result");
                    if (!Validator.isNum(eCode)) {
                        ToolToast.showToast(mContext, getString(R.string.recommendation_code_error));
                        return;
                    }
                    recommendationCodeEt.setText(eCode);
                }
                break;
            default:
                break;
        }
        // Reached for the picker, for an accepted or empty scan result and for unknown codes.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 发送请求验证码
     */
    public void requestCode() {
        // Checks run in order: country code, then empty phone, then length 4–15. For example, a
        // 16-digit phone shows phone_limit and nothing is sent.
        String phone = phoneEt.getText().toString();

        if (TextUtils.isEmpty(countryNumber)) {
            ToolToast.showToast(mContext, getString(R.string.select_country_code));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToolToast.showToast(mContext, getString(R.string.input_phone_error));
            return;
        }

        int length = phone.length();
        if (length < 4 || length > 15) {
            ToolToast.showToast(mContext, getString(R.string.phone_limit));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToolToast.showToast(mContext, getString(R.string.input_phone_error));
            return;
        }

        // phone is fixed at the time of the tap, while countryNumber is the field as it stands
        // whenever add2 runs.
        AsyncRequest sendCode = new AsyncRequest(mContext, SEND_CODE, Path.getCode) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    // Only code "200" starts the countdown on codeTv; otherwise the server
                    // message, if any, is shown.
                    if (responseBean.getCode().equals("200")) {
                        startTimer(codeTv);
                    } else if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // Failure text from the request layer is shown only when non-empty.
                if (SEND_CODE == what && !TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {

                // The map given to Util.getSign holds the same three fields the body carries,
                // excluding sign itself; type "1" is the value this screen sends for the code
                // request.
                Map<String, String> map = new HashMap<>();
                map.put("areaCode", countryNumber);
                map.put("type", "1");
                map.put("phone", phone);
                String sortSign = Util.getSign(mContext, map);
                Log.d(TAG, "sign:" + sortSign);
                request.add("areaCode", countryNumber);
                request.add("type", "1");
                request.add("phone", phone);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        sendCode.executePostRequest();


    }


    /**
     * Probes by opening the default camera and writing back its own parameters; any exception
     * during open or the parameter calls makes the result false.
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();

            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // Released whenever open returned an object; a release failure is printed but does not
        // change the result.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }



    /**
     * 获取协议地址并打开
     */
    public void checkUpdate() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SUCCESS, Path.getAll) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {

                // On "200", data is parsed as a list of AppUpdateInfo key/value pairs:
                // agreement_url gives cUrl and agreement_english_url gives eUrl, and a later entry
                // wins if a key repeats.
                if (responseBean.getCode().equals("200")) {
                    boolean flag = SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true);
                    String data = responseBean.getData().toString();
                    List<AppUpdateInfo> appUpdateInfoList = GsonParse.jsonToArrayList(data, AppUpdateInfo.class);
                    String cUrl = "", eUrl = "";
                    for (int i = 0; i < appUpdateInfoList.size(); i++) {
                        if (appUpdateInfoList.get(i).getKey().equals("agreement_url")) {
                            cUrl = appUpdateInfoList.get(i).getValue();
                        } else if (appUpdateInfoList.get(i).getKey().equals("agreement_english_url")) {
                            eUrl = appUpdateInfoList.get(i).getValue();
                        }
                    }
                    String url = "";
                    // is_chinese (default true) picks cUrl, otherwise eUrl; if the matching key
                    // was absent, url keeps its initial empty value.
                    if (flag) {
                        url = cUrl;
                    } else {
                        url = eUrl;
                    }
                    Bundle bu = new Bundle();
                    bu.putString("WEB_URL", url);
                    IntentUtil.gotoActivity(mContext, ProtocolActivity.class, bu, false);
                } else if (!TextUtils.isEmpty(responseBean.getMsg())) {
                    ToolToast.showToast(mContext, responseBean.getMsg());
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
                // The body carries only the sign, from Util.getNoParamSign, plus the headers from
                // addHeads.
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    /**
     * 请求注册
     */
    public void requestRegister() {
        // Passwords and the recommendation code are trimmed; phone and verification code are used
        // exactly as typed.
        final String phone = phoneEt.getText().toString();
        final String code = codeEt.getText().toString();
        final String password = passwordEt.getText().toString().trim();
        final String passwordConfirmTx = passwordConfirm.getText().toString().trim();
        final String passwordDealTx = passwordDealEt.getText().toString().trim();
        String confirmPasswordDealTx = confirmPasswordDealEt.getText().toString().trim();
        final String recommendationCode = recommendationCodeEt.getText().toString().trim();

        // Each check stops at the first failure with its own toast: country, phone presence and
        // length 4–15, a 4-character code, login password 6–15, its confirmation 6–15 and equal,
        // deal password 6–15 with its confirmation likewise, then the optional numeric
        // recommendation code. For example, "abc123" confirmed as "abc124" passes both length
        // checks and stops at psw_dif2.
        if (TextUtils.isEmpty(countryNumber)) {
            ToolToast.showToast(mContext, getString(R.string.select_country_code));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToolToast.showToast(mContext, getString(R.string.input_phone_error));
            return;
        }

        int length = phone.length();
        if (length < 4 || length > 15) {
            ToolToast.showToast(mContext, getString(R.string.phone_limit));
            return;
        }


        if (TextUtils.isEmpty(code)) {
            ToolToast.showToast(mContext, getString(R.string.input_code));
            return;
        }

        // Only the length is checked; a 4-character code with letters passes here.
        if (code.length() != 4) {
            ToolToast.showToast(mContext, getString(R.string.error_code));
            return;
        }


        if (TextUtils.isEmpty(password)) {
            ToolToast.showToast(mContext, getString(R.string.input_password_error));
            return;
        }
        if (password.length() < 6 || password.length() > 15) {
            ToolToast.showToast(mContext, getString(R.string.password_error));
            return;
        }

        if (TextUtils.isEmpty(passwordConfirmTx)) {
            ToolToast.showToast(mContext, getString(R.string.input_confirm_password_error));
            return;
        }
        if (passwordConfirmTx.length() < 6 || passwordConfirmTx.length() > 15) {
            ToolToast.showToast(mContext, getString(R.string.password_confirm_error));
            return;
        }


        if (!password.equals(passwordConfirmTx)) {
            ToolToast.showToast(mContext, getString(R.string.psw_dif2));
            return;
        }

        if (TextUtils.isEmpty(passwordDealTx)) {
            ToolToast.showToast(mContext, getString(R.string.input_deal_psw));
            return;
        }

        if (passwordDealTx.length() < 6 || passwordDealTx.length() > 15) {
            ToolToast.showToast(mContext, getString(R.string.deal_psw_limit));
            return;
        }


        if (TextUtils.isEmpty(confirmPasswordDealTx)) {
            ToolToast.showToast(mContext, getString(R.string.input_confirm_deal_password));
            return;
        }

        if (confirmPasswordDealTx.length() < 6 || confirmPasswordDealTx.length() > 15) {
            ToolToast.showToast(mContext, getString(R.string.confirm_deal_psw_limit));
            return;
        }

        if (!passwordDealTx.equals(confirmPasswordDealTx)) {
            ToolToast.showToast(mContext, getString(R.string.dif_deal_psw));
            return;
        }


        // An empty recommendation code is allowed and is sent as an empty refereeUserPhone.
        if (!TextUtils.isEmpty(recommendationCode) && !Validator.isNum(recommendationCode)) {
            ToolToast.showToast(mContext, getString(R.string.recommendation_code_error));
            return;
        }


        final String recommendationCode1 = recommendationCode;
        // Reuses SEND_CODE (1000) as the request id, so the what == SEND_CODE checks in these
        // callbacks match this request.
        AsyncRequest registerRequest = new AsyncRequest(mContext, SEND_CODE, Path.userRegister) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {

                if (SEND_CODE == what) {
                    // On "200" the codeTv timer starts and the screen finishes; the server message
                    // is then shown with type "2" whether or not the code was "200".
                    if (responseBean.getCode().equals("200")) {
                        startTimer(codeTv);
                        finish();
                    }
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        Util.toast(mContext, responseBean.getMsg(), "2");
                    }
                }


            }

            @Override
            public void onFailed2(int what, String result) {
                // Request-layer failure text is shown only when non-empty.
                if (SEND_CODE == what && !TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Both passwords are hashed with Md5.getMd5 before signing and sending, and the
                // confirmation fields are never sent; the sign map holds the same six fields as
                // the body.
                Map<String, String> map = new HashMap<>();
                map.put("areaCode", countryNumber);
                map.put("phone", phone);
                map.put("password1", Md5.getMd5(password));
                map.put("verCode", code);
                map.put("password2", Md5.getMd5(passwordDealTx));
                map.put("refereeUserPhone", recommendationCode1);
                String sortSign = Util.getSign(mContext, map);
                Log.d(TAG, "sign:" + sortSign);
                request.add("areaCode", countryNumber);
                request.add("phone", phone);
                request.add("password1", Md5.getMd5(password));
                request.add("verCode", code);
                request.add("password2", Md5.getMd5(passwordDealTx));
                request.add("refereeUserPhone", recommendationCode1);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        registerRequest.executePostRequest();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handlers after the base onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.eye_code)
    public void onViewClicked() {
    }


    /**
     * Scratch list of permissions still missing, cleared and rebuilt on each eye_code tap on API
     * 23+.
     */
    private List<String> permissionsList = new ArrayList<>();
    /**
     * Storage read and write plus camera must all be granted before the scanner opens on API 23+.
     */
    private static final String[] permissionsArray = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA};
    /**
     * Request code matched in onRequestPermissionsResult to resume scanning.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 256;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The scan starts only when Util.allGranted accepts the results; an empty grantResults, as
        // Android returns when the prompt is interrupted, does nothing.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults.length > 0) {
                    if (Util.allGranted(grantResults)) {
                        toScan();
                    } else {
                        ToolToast.showToast(mContext, getString(R.string.photo_permission));
                    }
                }
                break;
        }
    }
}
