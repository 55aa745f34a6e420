/*
 * Drives the login screen: the user picks a country code, types phone and password, and fills in a
 * 4-character image captcha that is fetched per phone number. requestLogin validates the fields
 * and posts them with an MD5 password and a signature. On success it chains getUser_2 and then
 * getRoomToken, which connects RongIM, saves the session and opens MainManagerActivity. The fields
 * phone, countryNumber and loadingDialog are shared across these callbacks, and loadingDialog must
 * exist before the chain runs. On entry the screen also checks for an app update, unless
 * EXIT_LOGIN is set, first asking for storage permission if needed, and it adjusts the scroll view
 * when the soft keyboard opens.
 */
package com.calderia.spupool.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.SealUserInfoManager;
import com.chat.db.TokenVo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.DataSupPublic;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.UserInfoBean;
import com.calderia.spupool.download.AppUpdateUtils;
import com.calderia.spupool.download.DownloadApk;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

public class LoginActivity extends BaseActivity {
    private final String TAG = Util.prefix + "_" + LoginActivity.class.getSimpleName();

    /**
     * Request id passed to the login AsyncRequest; its callbacks act only when the returned id
     * equals this value, while getUser_2 and getRoomToken pass the literal 1000 directly.
     */
    private int SEND_CODE = 1000;
    /**
     * Created and shown in requestLogin and then dismissed by whichever step of the login,
     * getUser_2 or getRoomToken chain ends it, so those two methods rely on requestLogin having
     * run first.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.to_loc_iv)
    TextView toLocIv;
    @BindView(R.id.to_loc_iv_rl)
    RelativeLayout toLocIvRl;
    @BindView(R.id.location_et)
    TextView locationEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.eye)
    TextView eye;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_iv)
    SimpleDraweeView codeIv;
    @BindView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.register_account_tv)
    TextView registerAccountTv;
    @BindView(R.id.lay_ll)
    LinearLayout layLl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.code_info_rl)
    LinearLayout codeInfoRl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Last text read from phoneEt; verifyContent rewrites it on every edit, so callbacks that
     * store or use it see whatever the field held at that moment.
     */
    private String phone;
    /**
     * Area code sent as areaCode and saved after login; defaults to "86" and is replaced by the
     * ChooseCountryActivity result with any "+" removed.
     */
    private String countryNumber = "86";

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // Blanking ID on every entry means a user ID stays stored only after a later successful
        // login writes it again.
        SharedPreferenceUtil.getInstance(mContext).set("ID", "");
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // PHONE is written only after the server accepts a login, so this prefills the last phone
        // that logged in successfully.
        String savePhone = SharedPreferenceUtil.getInstance(mContext).get("PHONE", "");
        if (!TextUtils.isEmpty(savePhone)) {
            phoneEt.setText(savePhone);
        }
        // Shrinks each field's hint text to size 12 while the typed text keeps its normal size.
        Util.setEditTextHintSize(phoneEt, getString(R.string.phone_tip), 12);
        Util.setEditTextHintSize(passwordEt, getString(R.string.input_password_error), 12);
        Util.setEditTextHintSize(codeEt, getString(R.string.verification_code), 12);

        // One watcher serves all three fields, but verifyContent reads only the phone field.
        phoneEt.addTextChangedListener(editclick);
        passwordEt.addTextChangedListener(editclick);
        codeEt.addTextChangedListener(editclick);

        passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus on the password field reveals the captcha row and loads an image
                // for the entered phone; a phone of 3 characters, for example, only shows the
                // phone_limit toast and the row stays hidden.
                if (hasFocus) {
                    phone = phoneEt.getText().toString();

                    if (TextUtils.isEmpty(phone)) {
                        ToolToast.showToast(mContext, getString(R.string.input_phone_error));
                        return;
                    }

                    int  len = phone.length();
                    if (len < 4 || len > 15) {
                        ToolToast.showToast(mContext, getString(R.string.phone_limit));
                        return;
                    }

                    line.setVisibility(View.VISIBLE);
                    codeInfoRl.setVisibility(View.VISIBLE);
                    // The captcha URL is keyed by phone, and evicting it from Fresco's caches
                    // first forces a new image instead of the cached one for the same URL.
                    String qfyUrl = Path.getImgCode + "?phone=" + phone;
                    clearCache(Uri.parse(qfyUrl));
                    codeIv.setImageURI(qfyUrl);
                }
            }
        });

        // The flag defaults to false, so the update check runs unless something has stored
        // EXIT_LOGIN as true.
        boolean flag = SharedPreferenceUtil.getInstance(mContext).get("EXIT_LOGIN", false);
        if (!flag) {
            updateVersion();
        }
    }

    TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            verifyContent();
        }
    };

    /**
     * Every path ends by setting the same tv_newbutton background, so the login button keeps one
     * look; the lasting effect is the refresh of the phone field.
     */
    private void verifyContent() {
        phone = phoneEt.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            loginTv.setBackgroundResource(R.drawable.tv_newbutton);
            return;
        }

        int len = phone.length();
        if (len < 4 || len > 15) {
            loginTv.setBackgroundResource(R.drawable.tv_newbutton);
            return;
        }

        loginTv.setBackgroundResource(R.drawable.tv_newbutton);
    }

    @Override
    protected void onStart() {
        // Installs the keyboard layout listener each time the activity becomes visible.
        super.onStart();
        noSrollview();
    }

    /**
     * Matched in onRequestPermissionsResult to resume the update check after the user answers.
     */
    private static final int REQUEST_CODE_ASK_PERMISSION_STORAGE = 1001;

    /**
     * 检查版本更新
     */
    private void updateVersion() {
        DownloadApk.registerBroadcast();
        // 1. 版本兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 2. 判断权限
            if (ContextCompat.checkSelfPermission(AppApplication.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                    .PERMISSION_GRANTED) {
                // 3.1 有权限
                DownloadApk.removeFile(mContext);
                AppUpdateUtils.checkUpdate(mContext);
            } else {
                // 3.2 没有权限，需要申请
                shouldShowRequestPermissionRationale(Manifest.permission
                        .WRITE_EXTERNAL_STORAGE);
                // 4. 开始申请
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSION_STORAGE);
            }
        } else {
            // 2.1 版本太低，不做检查
            DownloadApk.removeFile(mContext);
            AppUpdateUtils.checkUpdate(mContext);
        }
    }

    /**
     * 软键盘遮挡
     */
    private void noSrollview() {
        // Pushes the scroll view above the soft keyboard by setting its bottom margin to the
        // hidden part of the window.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);
                final int screenHeight = decorView.getRootView().getHeight();
                // With a root height of 1920 and a visible frame ending at 1200, the difference is
                // 720, which becomes the bottom margin; when the keyboard closes the difference
                // drops back and the margin follows.
                final int heightDifference = screenHeight - r.bottom;
                if (scrollView != null) {

                    // The cast requires the scroll view's parent in the layout to be a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                    // 只在键盘高度变化时重新布局, 否则每次布局都会再触发一次
                    if (params.bottomMargin != heightDifference) {
                        params.setMargins(0, 0, 0, heightDifference);
                        scrollView.requestLayout();
                    }
                }
            }
        });
    }

    /**
     * Drops the captcha URL from Fresco's memory and disk caches so the next setImageURI for the
     * same URL downloads a fresh image.
     */
    private void clearCache(Uri imgurl) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(imgurl);
        imagePipeline.evictFromDiskCache(imgurl);
        imagePipeline.evictFromCache(imgurl);
    }

    /**
     * Dispatches taps on the bound views; the captcha and login taps are guarded against rapid
     * repeats by Util.isFastClick.
     */
    @OnClick({R.id.code_iv, R.id.eye, R.id.forget_psw_tv, R.id.login_tv, R.id.register_account_tv, R.id.to_loc_iv_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_iv:
                if (Util.isFastClick()) {
                    Util.toast(mContext, getString(R.string.click_fast), "2");
                    return;
                }
                // Refreshing the captcha needs the same phone checks as the focus listener,
                // because the image URL is built from the phone.
                phone = phoneEt.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToolToast.showToast(mContext, getString(R
                            .string.input_phone_error));
                    return;
                }

                int len = phone.length();
                if (len < 4 || len > 15) {
                    ToolToast.showToast(mContext, getString(R.string.phone_limit));
                    return;
                }
                String qfyUrl = Path.getImgCode + "?phone=" + phone;
                clearCache(Uri.parse(qfyUrl));
                codeIv.setImageURI(qfyUrl);

                break;
            case R.id.eye:
                Drawable rightDrawable;
                // Identity comparison works because init installed the shared
                // PasswordTransformationMethod instance, so the first tap reveals the password and
                // the next hides it again.
                if (passwordEt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    rightDrawable = getResources().getDrawable(R.mipmap.img_regist_eys_open);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    rightDrawable = getResources().getDrawable(R.mipmap.img_regist_eys_close);
                }
                eye.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                eye.setCompoundDrawablePadding(15);
                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                passwordEt.setSelection(passwordEt.getText().length());
                break;
            case R.id.forget_psw_tv:
                IntentUtil.gotoActivity(mContext, FindPswActivity.class, false);
                break;
            case R.id.login_tv:
                if (Util.isFastClick()) {
                    Util.toast(mContext, getString(R.string.click_fast), "2");
                    return;
                }
                // PASS_TIME is stored as false before every login attempt that passes the
                // fast-click guard.
                SharedPreferenceUtil.getInstance(mContext).set("PASS_TIME", false);
                requestLogin();
                break;
            case R.id.register_account_tv:
                IntentUtil.gotoActivity(mContext, RegisterActivity.class, false);
                break;

            case R.id.to_loc_iv_rl:
                Bundle bundle = new Bundle();
                bundle.putString("PAGE_TYPE", "1");
                // Request code 12 is the one onActivityResult checks to read the chosen country.
                IntentUtil.gotoActivityForResult(mContext, ChooseCountryActivity.class, bundle, 12);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the back key without calling super keeps the default back handling
        // from running, so back does not leave this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        // Only a granted storage permission restarts the update check; a denial ends it with no
        // check, and other request codes go to the superclass.
        if (requestCode == REQUEST_CODE_ASK_PERMISSION_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                // granted
                DownloadApk.removeFile(mContext);
                AppUpdateUtils.checkUpdate(mContext);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The label shows the code as returned, for example "+44 " followed by the name, while the
        // stored countryNumber becomes "44" after the "+" is removed.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();

            String countryName = bundle.getString("countryName");
            countryNumber = bundle.getString("countryNumber");
            locationEt.setText(countryNumber + " " + countryName);
            if (countryNumber.contains("+")) {
                countryNumber = countryNumber.replace("+", "");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 延时提示
     */
    Timer timer = null;

    /**
     * After 2000 ms the timer thread sends message 1 carrying the text; the handler then shows it
     * on the main thread, cancels the timer and runs the update check again.
     */
    protected void start(final String msgContent) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();

                Bundle data = new Bundle();
                data.putString("msgContent", msgContent);
                message.setData(data);

                message.what = 1;
                handler.sendMessage(message);
            }
        }, 2000);
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Created as a field, so it binds to the main thread's looper and can touch views and show
     * toasts from the timer's message.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                String msgContent = data.getString("msgContent");
                Util.toast(mContext, msgContent, "2");
                stop();
                updateVersion();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 登录
     */
    private final String LOGIN = "1";

    /**
     * Validates in this order, stopping at the first failure with a toast: a non-empty country
     * code, a phone of 4 to 15 characters, a trimmed password of 6 to 15 characters, and a captcha
     * of exactly 4 characters. A password typed as "  abc123 " trims to 6 characters and passes.
     */
    public void requestLogin() {
        phone = phoneEt.getText().toString();
        String password = passwordEt.getText().toString().trim();
        String code = codeEt.getText().toString();

        if (TextUtils.isEmpty(countryNumber)) {
            ToolToast.showToast(mContext, getString(R.string.select_country_code));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToolToast.showToast(mContext, getString(R.string.input_phone_error));
            return;
        }

        int len = phone.length();
        if (len < 4 || len > 15) {
            ToolToast.showToast(mContext, getString(R.string.phone_limit));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToolToast.showToast(mContext, getString(R.string.input_password_error));
            return;
        }
        if (password.length() < 6 || password.length() > 15) {
            ToolToast.showToast(mContext, getString(R.string.password_error2));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToolToast.showToast(mContext, getString(R.string.input_code));
            return;
        }

        if (code.length() != 4) {
            ToolToast.showToast(mContext, getString(R.string.error_code));
            return;
        }

        // Shown here and left open on success; getUser_2 and getRoomToken dismiss it when the
        // chain ends.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();

        new AsyncRequest(mContext, SEND_CODE, Path.userLogin) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    // On code "200" the token, ID, user object, area code and phone are stored
                    // before getUser_2 runs, and the dialog stays open for the next request.
                    if (responseBean.getCode().equals("200")) {

                        String data = responseBean.getData().toString();

                        UserInfoBean userInfoBean = (UserInfoBean) GsonParse.getClassIntance(data, UserInfoBean.class);
                        SharedPreferenceUtil.getInstance(mContext).set("TOKEN", userInfoBean.getToken());
                        SharedPreferenceUtil.getInstance(mContext).set("ID", userInfoBean.getId());
                        SharedPreferenceUtil.getInstance(mContext).set("user_info", userInfoBean);

                        SharedPreferenceUtil.getInstance(mContext).set("areaCode", countryNumber);
                        SharedPreferenceUtil.getInstance(mContext).set("PHONE", phone);

                        getUser_2();

                    } else {
                        // A rejected login clears the captcha field and loads a new captcha image
                        // for the same phone before the message is shown.
                        loadingDialog.dismiss();
                        codeEt.setText("");
                        String qfyUrl = Path.getImgCode + "?phone=" + phone;
                        clearCache(Uri.parse(qfyUrl));
                        codeIv.setImageURI(qfyUrl);

                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            String errorMsg = responseBean.getMsg();
                            // Messages containing either of these two markers are delayed through
                            // start, which shows them after two seconds and reruns the update
                            // check; any other message is toasted at once.
                            if (errorMsg.contains("Error\uff1a101")) {
                                start(responseBean.getMsg());
                            } else if (errorMsg.contains("Error\uff1a103")) {
                                start(responseBean.getMsg());
                            } else {
                                Util.toast(mContext, responseBean.getMsg(), "2");
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // A transport failure dismisses the dialog and routes the message the same way as
                // a rejection, but the captcha is not reloaded.
                loadingDialog.dismiss();
                if (SEND_CODE == what) {
                    if (!TextUtils.isEmpty(result)) {
                        if (result.contains("Error\uff1a101")) {
                            start(result);
                        } else if (result.contains("Error\uff1a103")) {
                            start(result);
                        } else {
                            Util.toast(mContext, result, "2");
                        }
                    }
                }
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                // The signature is computed over exactly areaCode, phone, imgCode and the MD5 of
                // the password, so the fields added to the request below must carry the same names
                // and values.
                Map<String, String> params = new HashMap<>();
                params.put("areaCode", countryNumber);
                Log.e("areaCode", countryNumber);
                params.put("phone", phone);
                Log.e("areaCode", phone);
                params.put("imgCode", code);
                Log.e("areaCode", code);
                params.put("password1", Md5.getMd5(password));
                String sign = Util.getSign(mContext, params);
                Log.d("areaCode", "sign:" + sign);

                String password2 = Md5.getMd5(password);
                request.add("areaCode", countryNumber);
                request.add("phone", phone);
                request.add("imgCode", code);
                request.add("password1", password2);
                request.add("sign", sign);
                addHeads(request);
            }
        }.executePostRequest();
    }

    /**
     * Fetches the logged-in user's profile with a signature that covers no parameters. With code
     * 200 and non-empty data it stores the parsed LoginUserBean as MINE and continues with
     * getRoomToken. Empty data, a failed parse, any other code or a failed request dismisses the
     * dialog and ends the chain there.
     */
    private void getUser_2() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, 1000, Path.getUser) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (responseBean.getCode().equals("200")) {
                    String data = responseBean.getData().toString();
                    if (TextUtils.isEmpty(data)) {
                        loadingDialog.dismiss();
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                        return;
                    }
                    LoginUserBean loginUserBean = (LoginUserBean) GsonParse.getClassIntance(data, LoginUserBean.class);
                    if (loginUserBean != null) {
                        SharedPreferenceUtil.getInstance(mContext).set("MINE", loginUserBean);
                    } else {
                        loadingDialog.dismiss();
                        return;
                    }

                    getRoomToken(loginUserBean);

                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                String sign = Util.getNoParamSign(mContext);
                request.add("sign", sign);

                addHeads(request);
            }
        };
        asyncRequest.mIsShowDialog = false;
        asyncRequest.executePostRequest();
    }

    /**
     * 获取融云token值
     */
    public void getRoomToken(final LoginUserBean loginUserBean) {

        // Requests the chat token for the user and, on success, connects RongIM and completes the
        // login.
        new AsyncRequest(mContext, 1000, Path.GETROOMTOKEN) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result2, ResponseBean responseBean) {
                // The dialog is dismissed as soon as any response arrives, so none of the later
                // exits below leave it showing.
                loadingDialog.dismiss();
                if (Util.isEmpty(result2)) {
                    return;
                }
                // The regex removes every CR and LF; the first 12 characters can end with the
                // 12-character "<html><body>" only if the body starts with it, as in
                // "<html><body>Error", which is treated as an HTML page rather than JSON.
                String str = result2.replaceAll("\r|\n", "");
                String html = str.substring(0, Math.min(12, str.length()));
                if (html.endsWith("<html><body>")) {
                    loadingDialog.dismiss();
                    return;
                }

                try {
                    Gson gson = new Gson();
                    final TokenVo tokenVo = gson.fromJson(result2, TokenVo.class);
                    // rtnCode is read from the parsed TokenVo body, separately from ResponseBean's
                    // code; a JSON parse error falls into the catch and shows the same failure
                    // toast.
                    if (tokenVo.getRtnCode() == 200) {
                        if (!Util.isEmpty(tokenVo.getData())) {
                            final TokenVo.DataBean data = tokenVo.getData();
                            if (Util.isEmpty(data.getRtoken())) {
                                ToolToast.showToast(mContext, "Token获取失败，请重新获取！");
                                return;
                            }
                            RongIM.connect(data.getRtoken(), new RongIMClient.ConnectCallback() {
                                @Override
                                public void onTokenIncorrect() {
                                    Log.e("LoginActivity", "reToken Incorrect");
                                    ToolToast.showToast(mContext, "token获取失败");
                                }

                                @Override
                                public void onSuccess(String userid) {

                                    loadingDialog.dismiss();

                                    // Stores the chat session in the "config" preferences with
                                    // commit, which writes synchronously, so the values are saved
                                    // before the main screen opens; the nickname is the phone and
                                    // loginpassword is stored empty.
                                    SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("loginToken", data.getRtoken());
                                    editor.putString("loginnickname", loginUserBean.getPhone());
                                    editor.putString("loginPortrait", Util.isEmpty(loginUserBean.getHead_image_url()) ? "https://cdn.example/chat/1.jpg" : loginUserBean.getHead_image_url());// 上传图的url
                                    editor.putBoolean("exit", false);
                                    editor.putString("loginphone", phone);
                                    editor.putString("loginpassword", "");
                                    editor.putString("loginid", String.valueOf(loginUserBean.getId()));
                                    editor.commit();

                                    // The user-info database is opened before getAllUserInfo,
                                    // which runs right after the cache refresh.
                                    SealUserInfoManager.getInstance().openDB();

                                    // Seeds RongIM's cache with this user's ID, phone as display
                                    // name and head image, falling back to a default image when
                                    // the URL is empty.
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(loginUserBean.getId()), loginUserBean.getPhone(), Uri.parse(Util.isEmpty(loginUserBean.getHead_image_url()) ? "https://cdn.example/chat/1.jpg" : loginUserBean.getHead_image_url())));// 上传图的url

                                    SealUserInfoManager.getInstance().getAllUserInfo();

                                    // Deletes every row of both LitePal tables, so the main screen
                                    // starts without rows stored before this login.
                                    LitePal.deleteAll(DataSupPublic.class);
                                    LitePal.deleteAll(LocationDataSup.class);

                                    IntentUtil.gotoActivity(mContext, MainManagerActivity.class, true);

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ToolToast.showToast(mContext, "token获取失败");
                                }
                            });
                        }
                    } else {
                        loadingDialog.dismiss();
                        ToolToast.showToast(mContext, "token获取失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToolToast.showToast(mContext, "token获取失败");
                }

            }

            @Override
            public void onFailed2(int what, String result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Sends the user's ID, phone as nickname and head image URL, falling back to the
                // same default image used after connecting.
                request.add("userId", loginUserBean.getId());
                request.add("nickname", loginUserBean.getPhone());
                request.add("headImage", Util.isEmpty(loginUserBean.getHead_image_url()) ? "https://cdn.example/chat/1.jpg" : loginUserBean.getHead_image_url());
            }
        }.executePostHeadRequest();
    }
}
