/*
 * Drives a screen that shows the user's locked cloud mining device and lets them lock funds into
 * it or release them, each action confirmed with an SMS code and a pay password. On start, three
 * POST requests run in a chain: the activation config list, then the device config, then the
 * user's device record, fetched only when that config says the feature is open. The record's state
 * sets the screen text and the confirm button. A confirm tap picks an endpoint into url and opens
 * a dialog. That dialog sets codeType for the code request and stores the typed password and code
 * in fields, which the final request reads.
 */
package com.calderia.spupool.ui;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ClounMineDeviceConfigBean;
import com.calderia.spupool.bean.NewClounDeviceConfigBean;
import com.calderia.spupool.bean.QueryClounMineDeviceBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.myview.SpinerPopWindow;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request here is an AsyncRequest subclass. Its callbacks check the what code it was created
 * with, show the server message or the failure text as a toast on error, and sign their parameters
 * in add2 before addHeads adds the headers.
 */
public class CloudMiningMachineActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.run_tv)
    TextView runTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.original_currency_tv)
    TextView originalCurrencyTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.queue_tv)
    TextView queueTv;

    /**
     * Password and verification code are copied from the dialog at submit time, and
     * cloudMningDeviceActivation reads them when building its request.
     */
    private String code;
    private String psw;
    private EditText openCountEt;

    /**
     * Request codes passed to AsyncRequest; each callback ignores results whose what differs from
     * its own code.
     */
    private final int SEND_CONFIG = 1002;
    private final int SEND_QUERY = 1005;
    private final int SEND_MESSAGE = 1003;
    private final int SEND_ACTIVATION = 1004;
    private final int SEND_NEW_CONFIG = 1000;
    /**
     * Stays null until the device config loads; both the confirm tap and the dialog submit refuse
     * to go on while it is null.
     */
    private ClounMineDeviceConfigBean clounMineDeviceConfigBean = null;
    /**
     * Null means there is no device record, because it is not yet loaded or came back as empty
     * data; the dialog and the submit then treat the action as a first activation.
     */
    private QueryClounMineDeviceBean queryClounMineDeviceBean = null;
    /**
     * The dialog last built by getPublicDialog; each open replaces it, and the close button and a
     * successful submit dismiss it.
     */
    private Dialog dlg = null;
    /**
     * Verification code type sent by getCode; the dialog sets "15" for locking in and "16" for
     * release.
     */
    String codeType = "15";
    /**
     * Endpoint used by cloudMningDeviceActivation, set in onViewClicked before the dialog opens.
     */
    private String url = Path.cloudMningDeviceActivation;
    /**
     * Activation options from the first request; only the first entry is read, as the amount to
     * lock.
     */
    private List<NewClounDeviceConfigBean> newConfigList = new ArrayList<>();
    @BindView(R.id.mining_info_ll)
    LinearLayout miningInfoLl;

    @Override
    protected int setLayout() {
        return R.layout.activity_cloud_mining_machine;
    }

    @Override
    protected void init() {
        isHaveTimerButton = true;
        topbar_title.setText(getString(R.string.cloud_mining_machine));
        top_bar_next.setText(getString(R.string.record));
        // Starts the load chain; the device config and device record requests follow from the
        // success callbacks.
        getClounDeviceConfig();

    }

    @OnClick({R.id.top_back_bg, R.id.top_bar_next, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.top_bar_next:
                IntentUtil.gotoActivity(mContext, CloudLockRecordActivity.class, false);
                break;
            case R.id.confirm_tv:
                // The dialog and submit read newConfigList.get(0) whenever the device is not in
                // state "1", so this guard rejects every such path while the list is empty; it
                // also rejects any tap while the device config is missing. For example, with a
                // config loaded, an empty list and a device in state "1", the tap passes and opens
                // a release dialog.
                if (clounMineDeviceConfigBean == null || (newConfigList.isEmpty()
                        && (queryClounMineDeviceBean == null || !queryClounMineDeviceBean.getIsActivation().equals("1")))) {
                    ToolToast.showToast(mContext, getString(R.string.not_activated));
                } else if (queryClounMineDeviceBean == null) {
                    //未激活 获取激活方式
                    url = Path.cloudMningDeviceActivation;
                    showOpenCloundDialog();
                } else if (queryClounMineDeviceBean.getIsActivation().equals("1")) {
                    //激活 转出
                    url = Path.cloudMningDeviceRelease;
                    showOpenCloundDialog();
                } else {
                    //未激活 获取激活方式
                    url = Path.cloudMningDeviceActivation;
                    showOpenCloundDialog();
                }
                break;
        }
    }


    /**
     * 查询云设备配置
     */

    public void getClounMineDeviceConfig() {
        // Fetches the device config. Success with non-empty data stores it, and an open flag of
        // "1" triggers the device record query; any other flag leaves the record null, so confirm
        // will offer activation.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CONFIG, Path.getClounMineDeviceConfig) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CONFIG == what) {
                    if (responseBean.getCode().equals("200")) {
                        // Stops before setting fields or starting the next request when the screen
                        // is closing.
                        if (isFinishing() == true) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        // Empty data ends the chain here, so the config stays null and confirm
                        // keeps showing the not-activated toast.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        clounMineDeviceConfigBean = GsonParse.getClassIntance(data, ClounMineDeviceConfigBean.class);
                        if (clounMineDeviceConfigBean != null && clounMineDeviceConfigBean.getIs_open_cloud_mine_device().equals("1")) {
                            //1.开放启用  2查询云设备
                            getClounMineDevice();
                        }

                    } else {
                        if (TextUtils.isEmpty(responseBean.getMsg()) == false) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_CONFIG == what) {
                    if (TextUtils.isEmpty(result) == false) {
                        ToolToast.showToast(mContext, result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // No parameters are sent, so the sign comes from getNoParamSign rather than from a
                // parameter map.
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    /**
     * 查询激活配置
     */

    public void getClounDeviceConfig() {
        // First request of the load chain. On success it replaces newConfigList with the parsed
        // list and only then requests the device config, so the list is loaded before the config
        // and the record.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_NEW_CONFIG, Path.getClounDeviceConfig) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_NEW_CONFIG == what) {
                    if (responseBean.getCode().equals("200")) {
                        if (isFinishing() == true) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // The next request starts only after this assignment, which keeps the
                        // order list, then config, then record.
                        newConfigList = GsonParse.jsonToArrayList(data, NewClounDeviceConfigBean.class);
                        getClounMineDeviceConfig();

                    } else {
                        if (TextUtils.isEmpty(responseBean.getMsg()) == false) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_NEW_CONFIG == what) {
                    if (TextUtils.isEmpty(result) == false) {
                        ToolToast.showToast(mContext, result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    /**
     * 查询锁仓云设备
     */

    public void getClounMineDevice() {
        // Loads the user's device record and renders it; empty data resets the screen to the
        // lock-in state with no record.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_QUERY, Path.getClounMineDevice) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_QUERY == what) {
                    if (responseBean.getCode().equals("200")) {

                        if (isFinishing() == true) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        if (TextUtils.isEmpty(data)) {
                            // With no record, the button offers lock-in, and
                            // queryClounMineDeviceBean is cleared so a later confirm takes the
                            // activation path.
                            confirmTv.setText(getString(R.string.into));
                            confirmTv.setBackgroundResource(R.drawable.tv_newbutton);
                            miningInfoLl.setVisibility(View.INVISIBLE);
                            originalCurrencyTv.setText("0");
                            queryClounMineDeviceBean = null;
                            return;
                        }

                        queryClounMineDeviceBean = GsonParse.getClassIntance(data, QueryClounMineDeviceBean.class);
                        if (queryClounMineDeviceBean != null) {

                            //1、生效 0、未生效  2、排队  3、排队未生效


                            //累计收益
                            totalMoneyTv.setText(queryClounMineDeviceBean.getMiningTotal());

                            //时间
                            if (TextUtils.isEmpty(queryClounMineDeviceBean.getActivationTime())) {
                                // Placeholder shown when the record has no activation time.
                                timeTv.setText("0000-00-00");
                            } else {
                                String activationTime = Util.getFormatTime2(Util.pattern3, queryClounMineDeviceBean.getActivationTime());
                                timeTv.setText(activationTime);
                            }


                            //运行
                            String time = Util.getFormatTime(Util.pattern4);
                            String content = getResources().getString(R.string.run);
                            String des;
                            if (TextUtils.isEmpty(queryClounMineDeviceBean.getActivationTime())) {
                                des = String.format(content, "0");
                                runTv.setText(des);
                            } else {
                                // The day count comes from Util.getGapCount between the activation
                                // time and the current time formatted with pattern4, and it fills
                                // the run string; with no activation time the string gets "0".
                                int days = Util.getGapCount(queryClounMineDeviceBean.getActivationTime(), time);
                                des = String.format(content, String.valueOf(String.valueOf(days)));
                                runTv.setText(des);
                            }


                            // State "1" shows the earnings block and enables release. States "0"
                            // and "3" offer lock-in. State "2" shows the queue text and disables
                            // the button, so taps do nothing. Any other value leaves the earlier
                            // look and click state as they were.
                            String activationState = queryClounMineDeviceBean.getIsActivation();

                            if (activationState.equals("1")) {
                                //激活状态,可转出
                                miningInfoLl.setVisibility(View.VISIBLE);
                                queueTv.setVisibility(View.GONE);
                                confirmTv.setText(getString(R.string.rolloff));
                                // Only the active and queued states show the device amount; the
                                // other states, and an empty record, show 0.
                                originalCurrencyTv.setText(queryClounMineDeviceBean.getAmount());
                                confirmTv.setBackgroundResource(R.drawable.transfer_out_btn);
                                // Clickable is set back on here and in the other enabled states
                                // because state "2" turns it off.
                                confirmTv.setClickable(true);
                            } else if (activationState.equals("0")) {
                                //未激活,可转入锁仓
                                miningInfoLl.setVisibility(View.INVISIBLE);
                                originalCurrencyTv.setText("0");
                                queueTv.setVisibility(View.GONE);
                                confirmTv.setText(getString(R.string.into));
                                confirmTv.setBackgroundResource(R.drawable.tv_newbutton);
                                confirmTv.setClickable(true);
                            } else if (activationState.equals("2")) {
                                //排队中
                                miningInfoLl.setVisibility(View.INVISIBLE);
                                queueTv.setVisibility(View.VISIBLE);
                                queueTv.setText(getString(R.string.queue));
                                originalCurrencyTv.setText(queryClounMineDeviceBean.getAmount());
                                confirmTv.setText(getString(R.string.rolloff));
                                confirmTv.setBackgroundResource(R.drawable.transfer_queue);
                                confirmTv.setClickable(false);
                            } else if (activationState.equals("3")) {
                                //排队失败
                                miningInfoLl.setVisibility(View.INVISIBLE);
                                originalCurrencyTv.setText("0");
                                queueTv.setVisibility(View.VISIBLE);
                                queueTv.setText(getString(R.string.queue_fail));
                                queueTv.setText(getString(R.string.queue_fail));
                                confirmTv.setText(getString(R.string.into));
                                confirmTv.setBackgroundResource(R.drawable.tv_newbutton);
                                confirmTv.setClickable(true);
                            }
                        }

                    } else {
                        if (TextUtils.isEmpty(responseBean.getMsg()) == false) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_QUERY == what) {
                    if (TextUtils.isEmpty(result) == false) {
                        ToolToast.showToast(mContext, result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    private TextView transferTv;

    /**
     * Builds and shows a new dialog in the MyDialog style that closes when tapped outside, then
     * sets its window width to 80% of the screen width, for example 864 px on a 1080 px wide
     * screen. Callers put their own layout into the returned window.
     */
    private Window getPublicDialog() {
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();

        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        return dialogWindow;
    }


    //激活，转出，转入
    public void showOpenCloundDialog() {
        // Fills the dialog for the action picked by onViewClicked. No record, or a record not in
        // state "1", means lock-in with codeType "15" and the first config amount. State "1" means
        // release with codeType "16" and the device amount. The shown amount follows the same
        // branches as the amount sent by cloudMningDeviceActivation.
        Window dialogWindow = getPublicDialog();
        dialogWindow.setContentView(R.layout.dialog_open_cloud);
        EditText codeEt = (EditText) dialogWindow.findViewById(R.id.code_et);
        TextView getCode = (TextView) dialogWindow.findViewById(R.id.get_code_tv);
        EditText passwordTt = (EditText) dialogWindow.findViewById(R.id.password_et);
        LinearLayout back = (LinearLayout) dialogWindow.findViewById(R.id.close_ll);
        ImageView eye = (ImageView) dialogWindow.findViewById(R.id.eye);
        TextView lockCountEt = (TextView) dialogWindow.findViewById(R.id.lock_count_et);
        TextView mesTipTv = (TextView) dialogWindow.findViewById(R.id.mes_tip_tv);
        TextView numTypeTv = (TextView) dialogWindow.findViewById(R.id.num_type_tv);
        // Starts masked; the eye button toggles between this and plain text.
        passwordTt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        transferTv = (TextView) dialogWindow.findViewById(R.id.transfer_tv);
        lockCountEt.setClickable(false);//设置输入框不可点击
        mesTipTv.setVisibility(View.GONE);
        if (queryClounMineDeviceBean == null) {
            // Reached only after onViewClicked has checked that the list is not empty.
            lockCountEt.setText(newConfigList.get(0).getAmout());
            transferTv.setText(getString(R.string.confirmed_opening));//确认开启 转出锁仓
            numTypeTv.setText(getString(R.string.into_amount));//锁仓数量 转入数量 转出数量
            codeType = "15";
        } else {
            if (queryClounMineDeviceBean.getIsActivation().equals("1")) {
                //转出
                transferTv.setText(getString(R.string.rolloff));//确认开启 转出锁仓
                numTypeTv.setText(getString(R.string.out_amount));//锁仓数量 转入数量 转出数量
                codeType = "16";
                lockCountEt.setText(queryClounMineDeviceBean.getAmount());
                transferTv.setBackgroundResource(R.drawable.transfer_out_btn);
            } else {
                transferTv.setText(getString(R.string.confirmed_opening));//确认开启 转出锁仓
                numTypeTv.setText(getString(R.string.into_amount));//锁仓数量 转入数量 转出数量
                codeType = "15";
                lockCountEt.setText(newConfigList.get(0).getAmout());

            }
        }


        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These base-class flags are set before each code request; on success, startTimer
                // receives this same button.
                isHaveTimerButton = true;
                isSetBackground = false;
                getCode(getCode);
            }
        });

        //确认转入  转出
        transferTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is read only at tap time, into the fields that the add2 of
                // cloudMningDeviceActivation uses.
                psw = passwordTt.getText().toString();
                code = codeEt.getText().toString();

                // Without the loaded config the tap does nothing, and the countdown keeps running.
                if (clounMineDeviceConfigBean == null) {
                    return;
                }
                // The countdown stops as soon as the request is sent, whatever its outcome.
                stopTime();//停止倒计时
                cloudMningDeviceActivation();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; typed values reach the fields only on submit.
                dlg.dismiss();
            }
        });

        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The identity comparison works because getInstance returns one shared instance of
                // each transformation method.
                if (passwordTt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    eye.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_eyes_pre));
                    passwordTt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordTt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_eyes));
                }
                // Keeps the cursor at the end of the text after the transformation swap.
                passwordTt.setSelection(passwordTt.getText().length());
            }
        });
    }

    private SpinerPopWindow<String> mSpinerPopWindow;

    /**
     * 云设备激活、转入或转出
     */
    public void cloudMningDeviceActivation() {
        // Posts to the url that onViewClicked chose; success dismisses the dialog and closes the
        // screen.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_ACTIVATION, url) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_ACTIVATION == what) {
                    if (responseBean.getCode().equals("200")) {

                        if (isFinishing() == true) {
                            return;
                        }

                        if (dlg != null) {
                            dlg.dismiss();
                        }
                        finish();

                    }
                    // This toast sits outside the code check, so a non-empty server message shows
                    // on success as well as on failure, unless the screen was already finishing.
                    if (TextUtils.isEmpty(responseBean.getMsg()) == false) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_ACTIVATION == what) {
                    if (TextUtils.isEmpty(result) == false) {
                        ToolToast.showToast(mContext, result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Set only when a record exists; the second branch block below reads it only in
                // that same case.
                String isActivation = "";
                Map<String, String> map = new HashMap<>();
                // The amount rule matches the dialog: the first config amount for a first
                // activation or for a record not in state "1", and the device amount for state
                // "1".
                if (queryClounMineDeviceBean == null) {
                    //第一次激活参数设置
                    map.put("amount", newConfigList.get(0).getAmout());

                } else {
                    //转出参数在这里设置
                    isActivation = queryClounMineDeviceBean.getIsActivation();
                    if (isActivation.equals("1")) {
                        map.put("amount", queryClounMineDeviceBean.getAmount());
                    } else {
                        map.put("amount", newConfigList.get(0).getAmout());
                    }
                }

                // The map holds the same amount, hashed password and code that are added to the
                // request below, and the sign is computed from it; keep the two sets of fields in
                // step when changing either.
                map.put("payPassword", Md5.getMd5(psw));
                map.put("verCode", code);
                String sortSign = Util.getSign(mContext, map);

                if (queryClounMineDeviceBean == null) {
                    //第一次激活参数设置
                    request.add("amount", newConfigList.get(0).getAmout());
                } else {
                    //转出参数在这里设置
                    if (isActivation.equals("1")) {
                        request.add("amount", queryClounMineDeviceBean.getAmount());
                    } else {
                        request.add("amount", newConfigList.get(0).getAmout());
                    }
                }

                // The password is sent only as its MD5 hash.
                request.add("payPassword", Md5.getMd5(psw));
                request.add("verCode", code);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    /**
     * Requests an SMS code for the stored phone number; success starts the countdown on the tapped
     * button.
     */
    public void getCode(final TextView getCodeTv) {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_MESSAGE, Path.getCode) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_MESSAGE == what) {
                    if (responseBean.getCode().equals("200")) {
                        startTimer(getCodeTv);
                    } else {
                        if (TextUtils.isEmpty(responseBean.getMsg()) == false) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_MESSAGE == what) {
                    if (TextUtils.isEmpty(result) == false) {
                        ToolToast.showToast(mContext, result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Area code and phone come from shared preferences, with an empty default when
                // absent; codeType is whatever the last opened dialog set.
                String areaCode = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
                String phone = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");
                Map<String, String> map = new HashMap<>();
                map.put("areaCode", areaCode);
                map.put("type", codeType);
                map.put("phone", phone);
                // The sign is computed from a map of the same three values that are then added to
                // the request.
                String sortSign = Util.getSign(mContext, map);
                request.add("areaCode", areaCode);
                request.add("type", codeType);
                request.add("phone", phone);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


}
