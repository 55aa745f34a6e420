/*
 * Shows one bound mining device, passed in as the "bindDevice" intent extra, and lets the user
 * lock coins against it or renew that lock. init reads the device, initData fills the labels and
 * computes lockEndTime, and then getLockConfig fetches the lock terms. The handler for those terms
 * reads lockEndTime, so that order matters. The lock dialog collects a verification code from
 * getCode and a trade password, and addLock posts them. A success result dialog closes itself
 * after one second and calls getDevices, which reloads the device list and reruns initData for the
 * entry with the same imei.
 */
package com.calderia.spupool.ui;

import android.app.Dialog;
import android.os.Bundle;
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

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.BindDevicesBean;
import com.calderia.spupool.bean.LockConfigBean;
import com.calderia.spupool.bean.RechargeInfoEvent;
import com.calderia.spupool.bean.ResponseBean;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiningDetailActivity extends BaseActivity {


    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.mining_name_tv)
    TextView miningNameTv;
    @BindView(R.id.coin_type_tv)
    TextView coinTypeTv;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.configuration_tv)
    TextView configurationTv;
    @BindView(R.id.mineral_num_tv)
    TextView mineralNumTv;
    @BindView(R.id.warranty_period_tv)
    TextView warrantyPeriodTv;
    @BindView(R.id.locked_count_tv)
    TextView lockedCountTv;
    @BindView(R.id.locked_day_tv)
    TextView lockedDayTv;
    @BindView(R.id.into_tv)
    TextView intoTv;
    @BindView(R.id.record_rl)
    RelativeLayout recordRl;
    @BindView(R.id.locked_day_tip)
    TextView lockedDayTip;
    @BindView(R.id.remaining_service_time_tv)
    TextView remainingServiceTimeTv;
    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    @BindView(R.id.mining_service_record_rl)
    RelativeLayout miningServiceRecordRl;
    @BindView(R.id.mining_frequency_tv)
    TextView miningFrequencyTv;
    @BindView(R.id.mineral_rl)
    RelativeLayout mineralRl;
    @BindView(R.id.mining_description_tv)
    TextView miningDescriptionTv;


    /**
     * Reassigned by every getPublicDialog call, so each dismiss acts on whichever dialog was
     * opened last.
     */
    private Dialog dlg = null; //自定义dialog
    /**
     * Both are copied from the lock dialog's fields only when its submit button is tapped, then
     * checked by addLock and sent in its request.
     */
    private String code;       //验证码
    private String psw;        //交易密码
    /**
     * Request ids: each AsyncRequest callback compares its what argument with its own id and
     * ignores any other value.
     */
    private final int SEND_CODE = 1000;
    private final int CONFIG_CODE = 1001;
    private final int ADD_LOCK_CODE = 1002;
    private final int GET_DEVICE = 1003;
    /**
     * Starts as an empty bean, but init replaces it with the intent extra, and getDevices later
     * swaps in the matching entry from the server list.
     */
    private BindDevicesBean bindDevicesBean = new BindDevicesBean();
    /**
     * Replaced by the parsed lock configuration; its lock amount is both shown in the dialog and
     * sent as count by addLock.
     */
    private LockConfigBean lockConfigBean = new LockConfigBean();
    /**
     * Holds the last list parsed by getDevices; it is only searched for the entry whose imei
     * matches the current device.
     */
    private  List<BindDevicesBean> devicesData = new ArrayList<>();
    /**
     * Created by start and cleared by stop; start builds a fresh Timer on each call.
     */
    private Timer timer = null;    //定时关闭结果弹窗
    /**
     * Day gap from Util.getGapCount between the current formatted time and the device's lock end
     * time; written by initData and read by getLockConfig's success handler.
     */
    private int lockEndTime = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_mining_detail;
    }


    @Override
    protected void init() {
        isHaveTimerButton = true;
        // getExtras is used directly, so this screen expects to be started with a bundle holding a
        // serializable "bindDevice" entry.
        bindDevicesBean = (BindDevicesBean) getIntent().getExtras().getSerializable("bindDevice");
        rightText.setBackgroundResource(R.drawable.icon_erwm);

        // initData runs before getLockConfig so that lockEndTime already holds the device's value
        // when the config response checks it.
        initData();
        getLockConfig();
    }


    /**显示设备数据**/
    private void initData() {

        // Every label is set from scratch because getDevices reruns this method after a refresh.
        if (null != bindDevicesBean){

            centerText.setText(bindDevicesBean.getNikename());
            miningNameTv.setText(bindDevicesBean.getNikename());
            coinTypeTv.setText("SPG");

            // Placeholders; both are overwritten a few lines below, once the type id and model
            // have been read.
            modelTv.setText("--");
            configurationTv.setText("--");

            mineralNumTv.setText(bindDevicesBean.getMiningTotal());

            warrantyPeriodTv.setText(bindDevicesBean.getServiceTime());

            lockedCountTv.setText(bindDevicesBean.getLockAmount());



            String config = "";
            // Type id 1 maps to the high string and 2 to the low string; any other id leaves the
            // configuration label empty.
            if (bindDevicesBean.getDeviceTypeId() == 1){
                config = getString(R.string.high);
            }else if (bindDevicesBean.getDeviceTypeId() == 2){
                config = getString(R.string.low);
            }
            configurationTv.setText(config);
            modelTv.setText(bindDevicesBean.getModel());

            //距锁仓结束的天数
            String time = Util.getFormatTime(Util.pattern3);
            // The current time is formatted with Util.pattern3 so it can be compared with the lock
            // end time string; the result is treated as a day count.
            lockEndTime =  Util.getGapCount(time,bindDevicesBean.getEndLockTime());
            // The tip depends on the locked amount: "0" or "0.00" parses to 0 and shows
            // locked_day, while "150" shows remaining_days. An empty or non-numeric amount leaves
            // the tip unchanged.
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

            // Negative gaps are shown as 0; for example, a lock that ended three days ago gives -3
            // and displays "0".
            if (lockEndTime >= 0){
                lockedDayTv.setText(String.valueOf(lockEndTime));
            }else {
                lockedDayTv.setText("0");
            }

            //锁仓状态 0：按钮显示续期（剩余不足8天时才可见） 1：按钮显示继续锁仓
            if (bindDevicesBean.getLockStatus() == 0){
                if (lockEndTime < 8){
                    intoTv.setVisibility(View.VISIBLE);
                }else {
                    intoTv.setVisibility(View.GONE);
                }
                intoTv.setText(getString(R.string.renewal));
            }else if (bindDevicesBean.getLockStatus() == 1){
                intoTv.setVisibility(View.VISIBLE);
                intoTv.setText(getString(R.string.into));
            }

            // An empty service time shows the permanent text. Otherwise a positive gap such as 30
            // is shown as the day count, and 0 or less shows the expired text.
            if (TextUtils.isEmpty(bindDevicesBean.getServiceTime())){
                remainingServiceTimeTv.setText(getString(R.string.permanent));
            }else {
                int days =  Util.getGapCount(time,bindDevicesBean.getServiceTime());
                if (days > 0){
                    remainingServiceTimeTv.setText(String.valueOf(days));
                }else {
                    remainingServiceTimeTv.setText(getString(R.string.expired));
                }
            }


        }
    }


    /**
     * Handles the five clicks bound through Butter Knife. The two record rows pass imei, converted
     * with String.valueOf, and nikename to the next screen.
     */
    @OnClick({R.id.back_ll, R.id.mining_service_record_rl, R.id.into_tv, R.id.recharge_tv,R.id.record_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.mining_service_record_rl:
                Bundle bundle = new Bundle();
                bundle.putString("imei", String.valueOf(bindDevicesBean.getImei()));
                bundle.putString("nikename", bindDevicesBean.getNikename());
                IntentUtil.gotoActivity(mContext, ServiceRechargeActivity.class, bundle, false);
                break;
            case R.id.into_tv:
                // Only status 1 may open the lock dialog; any other status just shows a toast.
                if (bindDevicesBean.getStatus() != 1){//1绑定成功
                    ToolToast.showToast(mContext,getString(R.string.no_binding_success));
                    return;
                }
                showLockDialog();
                break;
            //服务充值
            case R.id.recharge_tv:

                // Same status gate as the into button, applied before opening the renewal screen.
                if (bindDevicesBean.getStatus() != 1){//1绑定成功
                    ToolToast.showToast(mContext,getString(R.string.no_binding_success));
                    return;
                }

                if (null == bindDevicesBean) {
                    return;
                }
                if (bindDevicesBean != null) {
                    if (bindDevicesBean.getStatus() == 0) {
                        ToolToast.showToast(mContext, getString(R.string.apply_binding));
                        return;
                    } else if (bindDevicesBean.getStatus() == 2) {
                        ToolToast.showToast(mContext, getString(R.string.binding_fail));
                        return;
                    }
                }
                // ServiceRenewalActivity receives the title, the service time, the device id as a
                // string and the status.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title",bindDevicesBean.getNikename());
                bundle1.putString("serviceTime", bindDevicesBean.getServiceTime());
                bundle1.putString("deviceId",String.valueOf(bindDevicesBean.getId()));
                bundle1.putInt("state",bindDevicesBean.getStatus());
                IntentUtil.gotoActivity(mContext, ServiceRenewalActivity.class, bundle1, false);

                break;
            case R.id.record_rl:
                Bundle bd = new Bundle();
                bd.putString("imei", String.valueOf(bindDevicesBean.getImei()));
                bd.putString("nikename", bindDevicesBean.getNikename());
                IntentUtil.gotoActivity(mContext, LockRecordActivity.class, bd, false);
                break;

        }
    }

    /**
     * EventBus delivers this on the main thread; a successful recharge reloads the device, so the
     * remaining service days are recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RechargeInfoEvent rechargeInfoEvent) {
        if (rechargeInfoEvent.isSuccess()) {
            getDevices();
        }

    }

    /**
     * Creates and shows a new dialog that closes on an outside touch and is 80% of the screen
     * width, e.g. 864 px on a 1080 px wide display. Callers set the content view on the returned
     * window afterwards.
     */
    private Window getPublicDialog() {
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的80%
        dialogWindow.setAttributes(lp);
        return dialogWindow;
    }


    /**
     * The flag picks the icon, and an empty message falls back to recharge_successful or
     * recharge_fail. Only the success path closes itself and refreshes the device; a failure
     * dialog stays open until the user dismisses it.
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
            //1秒后关闭弹窗
            start();
            //更新页面数据
            getDevices();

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
     * Schedules one task after 1000 ms that cancels and clears the timer and dismisses whatever
     * dialog dlg refers to at that moment.
     */
    protected void start() { //定时器
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                stop();
                dlg.dismiss();
            }
        }, 1000L);
    }

    /**
     * Does nothing when timer is null, so the scheduled task can call it on itself right after
     * start.
     */
    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * The days and amount fields are filled from lockConfigBean and set non-clickable. addLock
     * sends lockConfigBean's amount, not the text in these fields.
     */
    public void showLockDialog() {
        Window dialogWindow = getPublicDialog();
        dialogWindow.setContentView(R.layout.dialog_lock_into);
        final EditText codeEt = (EditText) dialogWindow.findViewById(R.id.code_et);
        final TextView getCode = (TextView) dialogWindow.findViewById(R.id.get_code_tv);
        final EditText passwordTt = (EditText) dialogWindow.findViewById(R.id.password_et);
        LinearLayout back = (LinearLayout) dialogWindow.findViewById(R.id.close_ll);
        final ImageView eye = (ImageView) dialogWindow.findViewById(R.id.eye);
        EditText lockDaysEt = (EditText) dialogWindow.findViewById(R.id.lock_days_et);
        EditText lockCountEt = (EditText) dialogWindow.findViewById(R.id.lock_count_et);

        // The password starts masked, and the eye listener compares against this same shared
        // instance to decide which way to toggle.
        passwordTt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView transferTv = (TextView) dialogWindow.findViewById(R.id.transfer_tv);
        Util.setEditTextHintSize(lockDaysEt,getString(R.string.input_lock_days),12);
        Util.setEditTextHintSize(lockCountEt,getString(R.string.input_lock_count),12);
        lockDaysEt.setText(lockConfigBean.getLockDays());
        lockCountEt.setText(lockConfigBean.getLockAmount());
        lockDaysEt.setClickable(false);
        lockCountEt.setClickable(false);

        // The submit text follows the lock status in the same way as the into button in initData.
        if (bindDevicesBean.getLockStatus() == 0){
            transferTv.setText(getString(R.string.submit_renewal));
        }else if (bindDevicesBean.getLockStatus() == 1){
            transferTv.setText(getString(R.string.submit_into));
        }

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These inherited flags are set before getCode, whose success passes this same
                // text view to startTimer.
                isHaveTimerButton = true;
                isSetBackground = false;
                getCode(getCode);
            }
        });

        transferTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are captured into fields at tap time; addLock validates those fields, not
                // the views.
                psw = passwordTt.getText().toString();
                code = codeEt.getText().toString();

                if (null == lockConfigBean){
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
                // The identity comparison works because getInstance returns one shared instance.
                // The setSelection call below keeps the cursor after the last character once the
                // display changes.
                if (passwordTt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes_pre));
                    passwordTt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordTt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes));
                }
                passwordTt.setSelection(passwordTt.getText().length());
            }
        });

    }


    //获取验证码
    public void getCode(final TextView getCodeTv) {
        // Posts to Path.getCode. On code "200" the send button starts its countdown through
        // startTimer; otherwise the server message is shown when present.
        new AsyncRequest(mContext, SEND_CODE, Path.getCode) {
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
                if (SEND_CODE == what && !TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
                }
            }

            @Override
            public void onFinish2(int what) {

            }


            @Override
            public void add2(Request<String> request) {
                String type = "13";
                // Area code and phone come from shared preferences with empty defaults. The map
                // given to Util.getSign holds the same three values that are added to the request,
                // so any parameter added or changed here must change in both.
                String areaCode = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
                String phone = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");

                Map<String, String> map = new HashMap<>();
                map.put("areaCode", areaCode);
                map.put("type", type);
                map.put("phone", phone);
                String sortSign = Util.getSign(mContext, map);
                request.add("areaCode", areaCode);
                request.add("type", type);
                request.add("phone", phone);
                request.add("sign", sortSign);
                addHeads(request);
            }
        }.executePostRequest();

    }

    /*
     * 获取锁仓配置
     */
    public void getLockConfig() {
        // Requests the lock terms with a signature computed over no parameters. On success the
        // parsed bean replaces lockConfigBean, may update the days label and fills the
        // description.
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
                        if (null != lockConfigBean){
                            // A lock still running keeps its remaining days from initData.
                            if (lockEndTime <= 0) {
                                lockedDayTv.setText(lockConfigBean.getLockDays());
                            }

                            String content = getResources().getString(R.string.mining_description);
                            // The description string's two placeholders take the lock amount and
                            // the mining value, in that order.
                            String des = String.format(content,lockConfigBean.getLockAmount(),lockConfigBean.getMiningValue());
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
                if (CONFIG_CODE == what && !TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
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


    /*
     * 立即锁仓
     */
    public void addLock() {
        // Checks run in order and stop at the first failure. A missing code or one that is not 4
        // characters fails first; then a missing password, or one outside 6 to 15 characters,
        // fails. For example, "12345" (5) or a 16-character password is rejected before any
        // request is sent.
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
        }

        if (psw.length() < 6 || psw.length() > 15) {
            ToolToast.showToast(mContext, getString(R.string.deal_psw_limit));
            return;
        }

        AsyncRequest asyncRequest = new AsyncRequest(mContext, ADD_LOCK_CODE, Path.addLock) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (ADD_LOCK_CODE == what) {
                    // The lock dialog is dismissed first, because showResultDialog opens a new
                    // dialog and replaces dlg, after which the form could no longer be reached.
                    dlg.dismiss();
                    String message = "";
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        message = responseBean.getMsg();
                    }
                    // Any code other than "200" counts as failure; the server message, if any, is
                    // passed through to the result dialog.
                    if (responseBean.getCode().equals("200")) {
                        showResultDialog(true,message);
                    } else {
                        showResultDialog(false,message);
                    }

                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // A request failure also closes the form and shows the failure dialog with the
                // error text.
                if (ADD_LOCK_CODE == what) {
                    dlg.dismiss();
                    showResultDialog(false,result);
                }
            }

            @Override
            public void onFinish2(int what) {

            }


            @Override
            public void add2(Request<String> request) {
                // payPassword carries the Md5.getMd5 output of psw, not the typed text. The same
                // five values go into the signed map and into the request, and count comes from
                // lockConfigBean.
                Map<String, String> map = new HashMap<>();
                map.put("count", lockConfigBean.getLockAmount());
                map.put("imei", bindDevicesBean.getImei());
                map.put("payPassword", Md5.getMd5(psw));
                map.put("coin", "SPG");
                map.put("verCode", code);
                String sortSign = Util.getSign(mContext, map);
                request.add("count", lockConfigBean.getLockAmount());
                request.add("imei", bindDevicesBean.getImei());
                request.add("payPassword", Md5.getMd5(psw));
                request.add("coin", "SPG");
                request.add("verCode", code);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();

    }

    /*
* 获取设备列表
*/
    public void getDevices() {
        // Reloads all bound devices and reruns initData with the entry whose imei equals the
        // current one; if no entry matches, the screen keeps its old data.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, GET_DEVICE,Path.getDevices) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (GET_DEVICE == what) {
                    if (responseBean.getCode().equals("200")) {
                        String data = responseBean.getData().toString();
                        devicesData = GsonParse.jsonToArrayList(data, BindDevicesBean.class);
                        if (null != devicesData && devicesData.size() > 0){
                            for (int i = 0; i <  devicesData.size(); i++) {
                                // The loop does not stop at a match, so if several entries share
                                // the imei, the last one is displayed.
                                if (devicesData.get(i).getImei().equals(bindDevicesBean.getImei())){
                                    bindDevicesBean = devicesData.get(i);
                                    initData();
                                }
                            }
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
                if (GET_DEVICE == what && !TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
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

}
