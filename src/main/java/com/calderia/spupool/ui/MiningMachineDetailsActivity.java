/*
 * Shows the details of one bound mining device and lets the user rename it, open its renewal,
 * recharge and lock-record screens, or submit a lock ("into" or renewal) request. init reads the
 * device from the "bindDevice" extra, sets up pull-to-refresh and fires getLockConfig and
 * getDevices; a successful getDevices response may replace bindDevicesBean and then calls
 * initData, which fills every view and restarts the per-second mining counter for online devices.
 * The lock dialog collects a verification code and trade password: getCode requests the code, and
 * addLock checks both values, posts them and refreshes the device on success. dlg is shared and
 * always points at the dialog opened last, so every dismiss acts on that dialog.
 */
package com.calderia.spupool.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.BindDevicesBean;
import com.calderia.spupool.bean.LockConfigBean;
import com.calderia.spupool.bean.RechargeInfoEvent;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.mine.activity.ModifyNameActivity;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.TimerUtils;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiningMachineDetailsActivity extends BaseActivity {

    @BindView(R.id.mining_num_tv)
    TextView miningNumTv;

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.mining_name_tv)
    TextView miningNameTv;

    @BindView(R.id.modify_name_rl)
    RelativeLayout modifyNameRl;
    @BindView(R.id.coin_type_tv)
    TextView coinTypeTv;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.configuration_tv)
    TextView configurationTv;
    @BindView(R.id.warranty_period_tv)
    TextView warrantyPeriodTv;
    @BindView(R.id.locked_count_tv)
    TextView lockedCountTv;
    @BindView(R.id.locked_day_tv)
    TextView lockedDayTv;
    @BindView(R.id.locked_day_tip)
    TextView lockedDayTip;
    @BindView(R.id.remaining_service_time_tv)
    TextView remainingServiceTimeTv;
    @BindView(R.id.mining_duration_tv)
    TextView miningDurationTv;
    @BindView(R.id.mining_description_tv)
    TextView miningDescriptionTv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imei_tv)
    TextView imeiTv;
    @BindView(R.id.activation_time_tv)
    TextView activationTimeTv;
    @BindView(R.id.renewal_record_tv)
    TextView renewalRecordTv;
    @BindView(R.id.recharge_record_tv)
    TextView rechargeRecordTv;
    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    @BindView(R.id.into_tv)
    TextView intoTv;

    /**
     * Set by getPublicDialog each time a dialog opens, so it always refers to the newest dialog.
     * The close button, the addLock callbacks and the one-shot timer in start all dismiss through
     * it.
     */
    private Dialog dlg = null;
    /**
     * The request codes are passed to AsyncRequest as "what", and each callback checks "what" so
     * it only reacts to its own request. MODIFY_NAME is instead the request code for
     * ModifyNameActivity, matched in onActivityResult.
     */
    private final int SEND_CODE = 1000;
    private final int CONFIG_CODE = 1001;
    private final int ADD_LOCK_CODE = 1002;
    private final int GET_DEVICE = 1003;
    private final int MODIFY_NAME = 1004;
    /**
     * Copied from the lock dialog's fields when submit is tapped. addLock checks them, and its
     * add2 reads them again to build the request.
     */
    private String psw, code;

    /**
     * Replaced by the intent extra in init, then by getDevices only when the server returns
     * exactly one device; in every other case the previous value stays.
     */
    private BindDevicesBean bindDevicesBean = new BindDevicesBean();
    /**
     * Starts as an empty bean and is replaced by getLockConfig's parsed result, which may be null.
     * When it is null, the dialog fields are not prefilled and submit does nothing.
     */
    private LockConfigBean lockConfigBean = new LockConfigBean();
    private List<BindDevicesBean> devicesData = new ArrayList<>();
    private Timer timer = null;
    /**
     * Whole days from today to the device's end-lock time, as Util.getGapCount reports them. A
     * negative value is displayed as 0, but the raw value is still used in the renewal-button
     * check.
     */
    private int lockEndTime = 0;
    private String miningName;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Drives the one-second ticks of the online mining duration. stopTask cancels it and sets it
     * to null, because a cancelled Timer cannot schedule tasks again; the next startTask then
     * creates a new one.
     */
    private Timer timerMining = null;
    /**
     * Mining duration in seconds. initData seeds it from getMiningTime for online devices, and
     * handlerTime adds one per tick.
     */
    private int second = 0;
    /**
     * Created on the activity's main thread, so work posted to it can touch views.
     */
    private Handler handlerUpdate = new Handler();

    @Override
    protected int setLayout() {
        return R.layout.activity_mining_machine_details;
    }

    @Override
    protected void init() {
        isHaveTimerButton = true;
        Bundle extras = getIntent().getExtras();
        // The caller must pass the device under the "bindDevice" key; getDevices needs its imei to
        // build the request.
        bindDevicesBean = (BindDevicesBean) extras.getSerializable("bindDevice");
        swipeRefreshLayout.setColorSchemeResources(Util.SWIPE_REFRESH_COLOR);
        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                handlerUpdate.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshHelper.autoRefresh();
                    }
                });
            }
        });
        // On a pull, waits Util.REFRESH_TIME, stops the mining counter, re-requests the device and
        // ends the refresh animation. The animation ends at once, without waiting for the
        // response.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                handlerUpdate.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is stopped before the reload; initData starts it again only
                        // if the device is still online.
                        stopTask();
                        getDevices();
                        mSwipeRefreshHelper.refreshComplete();
                    }
                }, Util.REFRESH_TIME);
            }
        });
        // Both requests run at the same time and may answer in either order. The config fills only
        // the description text and the dialog defaults, and the device response fills everything
        // else.
        getLockConfig();
        getDevices();
    }

    /**
     * Fills all views from bindDevicesBean. It runs after every successful getDevices response,
     * including refreshes and reloads after a lock or recharge.
     */
    private void initData() {
        if (bindDevicesBean != null) {
            miningNameTv.setText(bindDevicesBean.getNikename());
            // isLine "0" means offline and "1" means online, and the title gets the matching
            // suffix. Any other value leaves the title and miningName unchanged. miningName keeps
            // the suffix here.
            if (bindDevicesBean.getIsLine().equals("0")) {
                centerText.setText(bindDevicesBean.getNikename() + "(" + getString(R.string.outline) + ")");
                miningName = bindDevicesBean.getNikename() + "(" + getString(R.string.outline) + ")";
            } else if (bindDevicesBean.getIsLine().equals("1")) {
                centerText.setText(bindDevicesBean.getNikename() + "(" + getString(R.string.online) + ")");
                miningName = bindDevicesBean.getNikename() + "(" + getString(R.string.online) + ")";
            }
            if (bindDevicesBean.getMiningTotal() != null) {
                // The total is shown through Util.getSubstringNum with 4 as its first argument,
                // and only when the value is numeric; otherwise the previous text stays.
                if (Util.isNumber(bindDevicesBean.getMiningTotal())) {
                    String total = Util.getSubstringNum(4, Double.parseDouble(bindDevicesBean.getMiningTotal()));
                    miningNumTv.setText(total);
                }
            }
            // Formatted for both states but shown only when offline. An online device instead
            // seeds the live counter from the same number of seconds.
            String formatTime3 = TimerUtils.getTime(Integer.parseInt(bindDevicesBean.getMiningTime()));
            coinTypeTv.setText("SPU");
            modelTv.setText("--");
            configurationTv.setText("--");
            warrantyPeriodTv.setText(bindDevicesBean.getServiceTime());
            lockedCountTv.setText(bindDevicesBean.getLockAmount());
            // startTask reuses an existing timerMining and adds another task to it. Without the
            // stopTask first, a second refresh would leave two tasks running and the duration
            // would rise by 2 every second.
            if (bindDevicesBean.getIsLine().equals("1")) {
                second = Integer.parseInt(bindDevicesBean.getMiningTime());
                stopTask();
                startTask();
            } else if (bindDevicesBean.getIsLine().equals("0")) {
                miningDurationTv.setText(formatTime3);
                // Offline shows the fixed server duration. Only the mining counter is
                // stopped here.
                stopTask();
            }
            String config = "";
            // deviceTypeId 1 shows "high" and 2 shows "low"; any other id leaves the text empty.
            // This and the model overwrite the "--" placeholders set above.
            if (bindDevicesBean.getDeviceTypeId() == 1) {
                config = getString(R.string.high);
            } else if (bindDevicesBean.getDeviceTypeId() == 2) {
                config = getString(R.string.low);
            }
            configurationTv.setText(config);
            modelTv.setText(bindDevicesBean.getModel());
            // Today's date in Util.pattern3 format. Both day gaps below are counted from it.
            String time = Util.getFormatTime(Util.pattern3);
            lockEndTime = Util.getGapCount(time, bindDevicesBean.getEndLockTime());
            // A locked amount of zero shows the locked-day label, and any other number shows the
            // remaining-days label. An empty or non-numeric amount leaves the label as it was.
            if (!TextUtils.isEmpty(bindDevicesBean.getLockAmount())) {
                boolean isFlag = Util.isNumber(bindDevicesBean.getLockAmount());
                if (isFlag) {
                    if (Double.parseDouble(bindDevicesBean.getLockAmount()) == 0) {
                        lockedDayTip.setText(getString(R.string.locked_day));
                    } else {
                        lockedDayTip.setText(getString(R.string.remaining_days));
                    }
                }
            }
            if (lockEndTime >= 0) {
                lockedDayTv.setText(String.valueOf(lockEndTime));
            } else {
                lockedDayTv.setText("0");
            }
            // Lock status 0 is renewal mode: the button appears only when lockEndTime is below 8.
            // For example, 7 or a negative gap shows it and 8 hides it. Status 1 always shows the
            // button with the "into" text. Other statuses leave it untouched.
            if (bindDevicesBean.getLockStatus() == 0) {
                if (lockEndTime < 8) {
                    intoTv.setVisibility(View.VISIBLE);
                } else {
                    intoTv.setVisibility(View.GONE);
                }
                intoTv.setText(getString(R.string.renewal));
            } else if (bindDevicesBean.getLockStatus() == 1) {
                intoTv.setVisibility(View.VISIBLE);
                intoTv.setText(getString(R.string.into));
            }
            // An empty service time shows the init_digit placeholder. Otherwise a positive day gap
            // is shown as a number, and a gap of 0 or less shows the expired text.
            if (TextUtils.isEmpty(bindDevicesBean.getServiceTime())) {
                remainingServiceTimeTv.setText(getString(R.string.init_digit));
            } else {
                int days = Util.getGapCount(time, bindDevicesBean.getServiceTime());
                if (days > 0) {
                    remainingServiceTimeTv.setText(String.valueOf(days));
                } else {
                    remainingServiceTimeTv.setText(getString(R.string.expired));
                }
            }
            imeiTv.setText(bindDevicesBean.getImei());
            activationTimeTv.setText(bindDevicesBean.getCaretTime());
        }
    }

    /**
     * Dispatches clicks on the bound views by id; each case reads the current bindDevicesBean, so
     * it reflects the latest refresh.
     */
    @OnClick({R.id.back_ll, R.id.modify_name_rl, R.id.recharge_tv,
            R.id.recharge_record_tv, R.id.renewal_record_tv, R.id.into_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.modify_name_rl:
                Bundle b = new Bundle();
                b.putString("name", bindDevicesBean.getNikename());
                // ModifyNameActivity receives the device id as a string and the current name to
                // edit.
                b.putString("id", "" + bindDevicesBean.getId());
                IntentUtil.gotoActivityForResult(mContext, ModifyNameActivity.class, b, MODIFY_NAME);
                break;
            case R.id.recharge_tv:
                // Only a device whose status is 1 reaches ServiceRenewalActivity; any other status
                // shows the no_binding_success toast and returns here.
                if (bindDevicesBean.getStatus() != 1) {
                    ToolToast.showToast(mContext, getString(R.string.no_binding_success));
                    return;
                }
                if (bindDevicesBean != null) {
                    if (bindDevicesBean.getStatus() == 0) {
                        ToolToast.showToast(mContext, getString(R.string.apply_binding));
                        return;
                    }
                    if (bindDevicesBean.getStatus() == 2) {
                        ToolToast.showToast(mContext, getString(R.string.binding_fail));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bindDevicesBean.getNikename());
                    bundle.putString("serviceTime", bindDevicesBean.getServiceTime());
                    bundle.putString("deviceId", String.valueOf(bindDevicesBean.getId()));
                    bundle.putInt("state", bindDevicesBean.getStatus());
                    IntentUtil.gotoActivity(mContext, ServiceRenewalActivity.class, bundle, false);
                }
                break;
            case R.id.recharge_record_tv:
                if (bindDevicesBean != null) {
                    Bundle bd = new Bundle();
                    // Recharge records and lock records are both opened by the device's imei and
                    // nickname.
                    bd.putString("imei", String.valueOf(bindDevicesBean.getImei()));
                    bd.putString("nikename", bindDevicesBean.getNikename());
                    IntentUtil.gotoActivity(mContext, ServiceRechargeActivity.class, bd, false);
                }
                break;
            case R.id.renewal_record_tv:
                if (bindDevicesBean != null) {
                    Bundle bd = new Bundle();
                    bd.putString("imei", String.valueOf(bindDevicesBean.getImei()));
                    bd.putString("nikename", bindDevicesBean.getNikename());
                    IntentUtil.gotoActivity(mContext, LockRecordActivity.class, bd, false);
                }
                break;
            case R.id.into_tv:
                // The same dialog serves both renewal and "into"; showLockDialog picks the submit
                // label from the lock status.
                showLockDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only MODIFY_NAME results that carry data are handled, and resultCode is not checked. The
        // title is rebuilt with the online or offline suffix, while miningName here holds the bare
        // name.
        if (requestCode == MODIFY_NAME && null != data) {
            miningName = data.getStringExtra("name");
            bindDevicesBean.setNikename(miningName);
            miningNameTv.setText(miningName);
            if (bindDevicesBean.getIsLine().equals("0")) {
                centerText.setText(miningName + "(" + getString(R.string.outline) + ")");
            } else if (bindDevicesBean.getIsLine().equals("1")) {
                centerText.setText(miningName + "(" + getString(R.string.online) + ")");
            }
        }
    }

    /**
     * Builds the lock dialog through getPublicDialog, which also sets dlg. The fields are
     * prefilled from lockConfigBean, and the buttons request a code, submit through addLock,
     * close, or toggle password visibility.
     */
    public void showLockDialog() {
        Window dialogWindow = getPublicDialog();
        dialogWindow.setContentView(R.layout.dialog_lock_into);
        final EditText codeEt = (EditText) dialogWindow.findViewById(R.id.code_et);
        final TextView getCode = (TextView) dialogWindow.findViewById(R.id.get_code_tv);
        final EditText passwordTt = (EditText) dialogWindow.findViewById(R.id.password_et);
        LinearLayout back = (LinearLayout) dialogWindow.findViewById(R.id.close_ll);
        final ImageView eye = (ImageView) dialogWindow.findViewById(R.id.eye);
        final EditText lockDaysEt = (EditText) dialogWindow.findViewById(R.id.lock_days_et);
        final EditText lockCountEt = (EditText) dialogWindow.findViewById(R.id.lock_count_et);
        // The password starts masked; the eye icon switches it between masked and plain.
        passwordTt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView transferTv = (TextView) dialogWindow.findViewById(R.id.transfer_tv);
        Util.setEditTextHintSize(lockDaysEt, getString(R.string.input_lock_days), 12);
        Util.setEditTextHintSize(lockCountEt, getString(R.string.input_lock_count), 12);
        if (lockConfigBean != null) {
            lockDaysEt.setText(lockConfigBean.getLockDays());
            lockCountEt.setText(lockConfigBean.getLockAmount());
        }
        // The days and amount fields only display the configured values: addLock sends
        // lockConfigBean.getLockAmount, not the field text.
        lockDaysEt.setClickable(false);
        lockCountEt.setClickable(false);
        if (bindDevicesBean.getLockStatus() == 0) {
            transferTv.setText(getString(R.string.submit_renewal));
        } else if (bindDevicesBean.getLockStatus() == 1) {
            transferTv.setText(getString(R.string.submit_into));
        }
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHaveTimerButton = true;
                isSetBackground = false;
                // The countdown on this TextView starts only after the server answers "200", via
                // startTimer.
                getCode(getCode);
            }
        });
        transferTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are copied before the null check; addLock's add2 reads
                // lockConfigBean, so it is only called when the config exists.
                psw = passwordTt.getText().toString();
                code = codeEt.getText().toString();
                if (lockConfigBean == null) {
                    return;
                }
                addLock();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PasswordTransformationMethod.getInstance returns a shared instance, so an
                // identity comparison tells whether the text is masked.
                if (passwordTt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes_pre));
                    passwordTt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordTt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes));
                }
                // Keeps the cursor at the end of the text after the switch.
                passwordTt.setSelection(passwordTt.getText().length());
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. Only a successful recharge reloads the device, so
     * the view refreshes without a manual pull.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RechargeInfoEvent rechargeInfoEvent) {
        if (rechargeInfoEvent.isSuccess()) {
            getDevices();
        }
    }

    /**
     * Requests a verification code with type "13" for the phone and area code kept in shared
     * preferences; each defaults to "" when it is missing. On "200", the countdown starts on the
     * given TextView.
     */
    public void getCode(final TextView getCodeTv) {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getCode) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        startTimer(getCodeTv);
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
                String type = "13";
                String areaCode = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
                String phone = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");
                Map<String, String> map = new HashMap<>();
                map.put("areaCode", areaCode);
                map.put("type", type);
                map.put("phone", phone);
                // The sign is computed over the same three parameters that are added to the
                // request. A parameter added to the request should also go into this map.
                String sortSign = Util.getSign(mContext, map);
                request.add("areaCode", areaCode);
                request.add("type", type);
                request.add("phone", phone);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * Fetches the lock configuration, signed with no parameters. On success it stores the parsed
     * bean and fills the description from mining_description2, using the lock amount and mining
     * value as its two format arguments.
     */
    public void getLockConfig() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, CONFIG_CODE, Path.getLockConfig) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (CONFIG_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        String data = responseBean.getData().toString();
                        lockConfigBean = (LockConfigBean) GsonParse.getClassIntance(data, LockConfigBean.class);
                        if (lockConfigBean != null) {
                            String content = getResources().getString(R.string.mining_description2);
                            String des = String.format(content, lockConfigBean.getLockAmount(), lockConfigBean.getMiningValue());
                            miningDescriptionTv.setText(des);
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
                if (CONFIG_CODE == what) {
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
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    public void addLock() {
        // Checks run in order and stop at the first failure, each with its own toast: the code
        // must be exactly 4 characters, and the password 6 to 15 characters. For example, 5 or 16
        // characters are rejected, while 6 and 15 pass. The request is sent only after every check
        // passes.
        if (TextUtils.isEmpty(code)) {
            ToolToast.showToast(mContext, getString(R.string.input_code));
            return;
        }
        if (code.length() != 4) {
            ToolToast.showToast(mContext, getString(R.string.error_code));
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToolToast.showToast(mContext, getString(R.string.input_deal_psw));
            return;
        } else {
            if (psw.length() < 6 || psw.length() > 15) {
                ToolToast.showToast(mContext, getString(R.string.deal_psw_limit));
                return;
            }
        }

        AsyncRequest asyncRequest = new AsyncRequest(mContext, ADD_LOCK_CODE, Path.addLock) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (ADD_LOCK_CODE == what) {
                    // The lock dialog must be dismissed before showResultDialog opens a new dialog
                    // and overwrites dlg. In the reverse order, this call would close the result
                    // dialog instead.
                    dlg.dismiss();
                    String message = "";
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        message = responseBean.getMsg();
                    }
                    // On "200", the success dialog closes itself after one second through start,
                    // and the device is reloaded. A failure dialog stays open until the user taps
                    // outside it.
                    if (responseBean.getCode().equals("200")) {
                        showResultDialog(true, message);
                        getDevices();
                    } else {
                        showResultDialog(false, message);
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (ADD_LOCK_CODE == what) {
                    // A network failure also closes the lock dialog and shows the failure dialog,
                    // with the library's message or the default recharge_fail text.
                    dlg.dismiss();
                    showResultDialog(false, result);
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                Map<String, String> map = new HashMap<>();
                // The amount always comes from the lock config. The password is sent as its MD5
                // hash, and the same hashed value goes into both the sign map and the request.
                map.put("count", lockConfigBean.getLockAmount());
                map.put("imei", bindDevicesBean.getImei());
                map.put("payPassword", Md5.getMd5(psw));
                map.put("coin", "SPU");
                map.put("verCode", code);
                String sortSign = Util.getSign(mContext, map);
                request.add("count", lockConfigBean.getLockAmount());
                request.add("imei", bindDevicesBean.getImei());
                request.add("payPassword", Md5.getMd5(psw));
                request.add("coin", "SPU");
                request.add("verCode", code);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * Loads the device by imei. The response is a list, and bindDevicesBean is replaced only when
     * it holds exactly one entry. initData still runs on any "200" response, so an empty or
     * unparsable list re-renders the previous bean.
     */
    public void getDevices() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, GET_DEVICE, Path.getDevices) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (GET_DEVICE == what) {
                    if (responseBean.getCode().equals("200")) {
                        String data = responseBean.getData().toString();
                        devicesData = (List<BindDevicesBean>) GsonParse.jsonToArrayList(data, BindDevicesBean.class);
                        if (devicesData != null && devicesData.size() == 1) {
                            bindDevicesBean = devicesData.get(0);
                        }
                        initData();
                    } else {
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (GET_DEVICE == what) {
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
                Map<String, String> map = new HashMap<>();
                map.put("imei", bindDevicesBean.getImei());
                String sortSign = Util.getSign(mContext, map);
                request.add("imei", bindDevicesBean.getImei());
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * flag picks the success or failure icon, and the default text is used when message is empty.
     * Only the success path schedules the auto-dismiss through start.
     */
    public void showResultDialog(boolean flag, String message) {
        Window dialogWindow = getPublicDialog();
        dialogWindow.setContentView(R.layout.dialog_exchange);
        ImageView imgIv = (ImageView) dialogWindow.findViewById(R.id.img_iv);
        TextView contentTv = (TextView) dialogWindow.findViewById(R.id.content_tv);
        if (flag) {
            imgIv.setBackgroundResource(R.drawable.icon_queren);
            if (TextUtils.isEmpty(message)) {
                contentTv.setText(getString(R.string.recharge_successful));
            } else {
                contentTv.setText(message);
            }
            start();
        } else {
            imgIv.setBackgroundResource(R.drawable.icon_queren2);
            if (TextUtils.isEmpty(message)) {
                contentTv.setText(getString(R.string.recharge_fail));
            } else {
                contentTv.setText(message);
            }
        }
    }

    /**
     * Creates and shows a new dialog at 80% of the screen width, for example 864 px on a 1080 px
     * wide display, and stores it in dlg. Callers set the content view after it is already shown.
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

    /**
     * The first tick comes after 1000 ms, then one every 1000 ms, on the Timer's own thread. Each
     * tick sends a message with what = 1 to handlerTime, so the text is updated on the main
     * thread.
     */
    private void startTask() {
        if (timerMining == null) {
            timerMining = new Timer();
        }
        timerMining.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerTime.sendMessage(message);
            }
        }, 1000, 1000);
    }

    private void stopTask() {
        if (timerMining != null) {
            timerMining.cancel();
            timerMining = null;
        }
    }

    /**
     * A one-shot timer that fires after 1000 ms, cancels itself through stop and dismisses
     * whatever dialog dlg points to at that moment.
     */
    protected void start() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                stop();
                dlg.dismiss();
            }
        }, 1000);
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the mining counter so no more ticks are sent after the activity is destroyed.
        stopTask();
        super.onDestroy();
    }

    /**
     * Created with the activity on the main thread. For what = 1, it adds a second and formats the
     * total with TimerUtils.getTime; the null check skips the update when the view is not bound.
     */
    Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    second++;
                    String formatTime = TimerUtils.getTime(second);
                    if (miningDurationTv != null) {
                        miningDurationTv.setText(formatTime);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
