/*
 * Drives a home screen that summarizes bound devices, cloud mining status and the current network
 * speed. On first creation, init starts a NetSpeedTimer that reports through handleMessage and
 * issues two independent POST requests. getDevices fills the device total, the online/offline
 * counts and the summed mining total. getClounMineDeviceConfig sets the cloud label's visibility
 * and, only on success, chains into getClounMineDevice for the cloud total and activation text.
 * Pull-to-refresh and a successful AddMachineEvent both clear devicesData and zero the two
 * counters before calling getDevices again, because its response handler only adds to them. The
 * config bean kept from the config response gates navigation to the cloud machine screen, and
 * onDestroy stops the timer.
 */
package com.calderia.spupool.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.BindDevicesBean;
import com.calderia.spupool.bean.ClounMineDeviceConfigBean;
import com.calderia.spupool.bean.QueryClounMineDeviceBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.event.AddMachineEvent;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.ui.AddMachineActivity;
import com.calderia.spupool.ui.CloudMiningMachineActivity;
import com.calderia.spupool.ui.MyMiningActivity;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.netspeed.NetSpeed;
import com.calderia.spupool.utils.netspeed.NetSpeedTimer;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 首页界面
 */

public class IndexFragment extends BaseFragment implements Handler.Callback {
    TextView reviewStateTv;
    TextView cloudStateTv;
    TextView netSpeedTv;
    TextView onlineCountTv;
    TextView outlineCountTv;
    TextView pReviewStateTv;
    /**
     * Created and started in init and stopped in onDestroy; its ticks arrive as messages handled
     * by handleMessage.
     */
    private NetSpeedTimer mNetSpeedTimer;
    TextView pyTotalTv;
    /**
     * Request ids passed to AsyncRequest and echoed back as what, so each callback acts only on
     * the response of its own request.
     */
    private final int SEND_CODE = 1000;
    private final int SEND_CONFIG = 1002;
    private final int SEND_QUERY = 1005;
    /**
     * Replaced wholesale by each non-empty successful device response, so it holds only the latest
     * list; refresh paths clear it before refetching.
     */
    private List<BindDevicesBean> devicesData = new ArrayList<>();
    /**
     * The only view injected by the BindView annotation; the other TextViews are looked up by id
     * in init.
     */
    @BindView(R.id.coin_type_tv)
    TextView coinTypeTv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    @Override
    protected int setLayout() {
        return R.layout.activity_index_mining;
    }

    @Override
    protected void init() {
        reviewStateTv = (TextView) view.findViewById(R.id.review_state_tv);
        cloudStateTv = (TextView) view.findViewById(R.id.cloud_state_tv);
        netSpeedTv = (TextView) view.findViewById(R.id.net_speed_tv);
        onlineCountTv = (TextView) view.findViewById(R.id.online_count_tv);
        outlineCountTv = (TextView) view.findViewById(R.id.outline_count_tv);
        pReviewStateTv = (TextView) view.findViewById(R.id.p_review_state_tv);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        pyTotalTv = (TextView) view.findViewById(R.id.py_total_tv);
        // The fragment itself is the callback, so messages the timer sends through this handler
        // end up in handleMessage.
        Handler handler = new Handler(this);
        // First tick after 1000 ms, then one every 2000 ms, each feeding one step of the
        // alternating display in handleMessage.
        mNetSpeedTimer = new NetSpeedTimer(mContext, new NetSpeed(), handler)
                .setDelayTime(1000)
                .setPeriodTime(2000);
        mNetSpeedTimer.startSpeedTimer();
        // mCurrentTheme stays 0 unless initParams restored it from a saved state, where it is
        // always 1, so a recreated fragment skips this initial fetch and waits for a refresh.
        if (mCurrentTheme == 0) {
            getDevices();
            getClounMineDeviceConfig();
        }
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
        // Runs the reload only after Util.REFRESH_TIME, posted on handlerUpdate, so the work
        // happens on the thread that created that handler.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                handlerUpdate.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (devicesData != null) {
                            devicesData.clear();
                        }
                        // getDevices only increments these counters, so without zeroing them a
                        // second load would add to the first; three online devices would show as
                        // 6.
                        outLineNum = 0;
                        onLineNum = 0;
                        getDevices();
                        getClounMineDeviceConfig();
                        // Called right after the requests are issued, so the refresh indicator
                        // stops before their responses arrive.
                        mSwipeRefreshHelper.refreshComplete();
                    }
                }, Util.REFRESH_TIME);
            }
        });
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Restores the flag written by onSaveInstanceState; with no saved state it keeps its
        // initial 0 and init loads data.
        if (savedInstanceState != null) {
            mCurrentTheme = savedInstanceState.getInt("mCurrentTheme");
        }
    }

    private Dialog dlg = null;
    private ClounMineDeviceConfigBean clounMineDeviceConfigBean = null;
    private QueryClounMineDeviceBean queryClounMineDeviceBean = null;
    /**
     * Running counts filled by getDevices' response loop; every caller of getDevices other than
     * the first load resets both first.
     */
    private int onLineNum = 0, outLineNum = 0;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always writes 1, marking any restored instance as one that should not auto-load in init.
        outState.putInt("mCurrentTheme", 1);
    }

    /**
     * Delivered on the main thread; a successful add reloads only the device list, leaving the
     * cloud config and query untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddMachineEvent addMachineEvent) {
        if (addMachineEvent.isSuccess()) {
            if (devicesData != null) {
                devicesData.clear();
            }
            outLineNum = 0;
            onLineNum = 0;
            getDevices();
        }
    }

    /**
     * Fetches the cloud mining configuration, stores it in clounMineDeviceConfigBean for
     * onViewClicked, and on success starts getClounMineDevice.
     */
    public void getClounMineDeviceConfig() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CONFIG, Path.getClounMineDeviceConfig) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CONFIG == what) {
                    if (responseBean.getCode().equals("200")) {
                        // Stops before touching views once the fragment is detached; an empty data
                        // string likewise ends the handler with nothing updated.
                        if (isDetached()) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        clounMineDeviceConfigBean = (ClounMineDeviceConfigBean) GsonParse.getClassIntance(data, ClounMineDeviceConfigBean.class);
                        // An is_open value of "0" makes the cloud state label visible; any other
                        // value, including "1", hides it while keeping its layout space.
                        if (clounMineDeviceConfigBean.getIs_open_cloud_mine_device().equals("0")) {
                            cloudStateTv.setVisibility(View.VISIBLE);
                        } else {
                            cloudStateTv.setVisibility(View.INVISIBLE);
                        }
                        // The cloud device query runs only from here, after a successful config
                        // parse, never on its own.
                        getClounMineDevice();
                    } else {
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_CONFIG == what) {
                    if (!TextUtils.isEmpty(result)) {
                        ToolToast.showToast(mContext, result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            // Each request carries a sign computed by Util.getNoParamSign plus the headers from
            // addHeads; all three request methods build them the same way.
            @Override
            public void add2(Request<String> request) {
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        // Set false for both cloud requests; getDevices leaves the field at its default.
        asyncRequest.mIsShowDialog = false;
        asyncRequest.executePostRequest();
    }

    /**
     * Fetches the user's cloud mining record and shows its total in reviewStateTv and its
     * activation state in cloudStateTv.
     */
    public void getClounMineDevice() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_QUERY, Path.getClounMineDevice) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_QUERY == what) {
                    if (responseBean.getCode().equals("200")) {
                        if (isDetached()) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        // An empty payload is treated as no cloud record: the label reads not-open
                        // and the stored bean is cleared.
                        if (TextUtils.isEmpty(data)) {
                            // getString needs the fragment attached to resources, so every label
                            // write that uses it is guarded by isAdded.
                            if (isAdded()) {
                                cloudStateTv.setText(getString(R.string.no_open));
                            }
                            queryClounMineDeviceBean = null;
                            return;
                        }
                        queryClounMineDeviceBean = (QueryClounMineDeviceBean) GsonParse.getClassIntance(data, QueryClounMineDeviceBean.class);
                        if (queryClounMineDeviceBean != null) {
                            // The total is shown only when it is present and passes Util.isNumber;
                            // it is then formatted by Util.getSubstringNum with 4, otherwise the
                            // previous text stays.
                            if (queryClounMineDeviceBean.getMiningTotal() != null && Util.isNumber(queryClounMineDeviceBean.getMiningTotal())) {
                                String total = Util.getSubstringNum(4, Double.parseDouble(queryClounMineDeviceBean.getMiningTotal()));
                                reviewStateTv.setText(total);
                            }
                            // Only an isActivation of exactly "1" shows open; every other value
                            // shows not-open.
                            if (queryClounMineDeviceBean.getIsActivation().equals("1")) {
                                if (isAdded()) {
                                    cloudStateTv.setText(getString(R.string.open));
                                }
                            } else {
                                if (isAdded()) {
                                    cloudStateTv.setText(getString(R.string.no_open));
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
                if (SEND_QUERY == what) {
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
        asyncRequest.mIsShowDialog = false;
        asyncRequest.executePostRequest();
    }

    /**
     * Loads the bound devices and derives the device total, online and offline counts, and the
     * summed mining total shown in pReviewStateTv.
     */
    public void getDevices() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getDevices) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        if (isDetached()) {
                            return;
                        }
                        String data = responseBean.getData().toString();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        devicesData = GsonParse.jsonToArrayList(data, BindDevicesBean.class);
                        // Reads as (non-null and empty) or null: either way the total shows "0"
                        // and the handler returns, leaving the counts and sum texts unchanged.
                        if (devicesData != null && devicesData.size() == 0 || devicesData == null) {
                            String content2 = mContext.getResources().getString(R.string.total);
                            String des2 = String.format(content2, "0");
                            pyTotalTv.setText(des2);
                            return;
                        }
                        double sum = 0.0;
                        if (devicesData != null && devicesData.size() > 0) {
                            // For isLine "1","0","1" with totals "0.5","","1.25", the loop ends
                            // with onLineNum 2, outLineNum 1 and sum 1.75, and the total string is
                            // formatted with "3".
                            for (int i = 0; i < devicesData.size(); i++) {
                                //累加在线/离线数量
                                if (devicesData.get(i).getIsLine().equals("0")) {
                                    outLineNum++;
                                } else if (devicesData.get(i).getIsLine().equals("1")) {
                                    onLineNum++;
                                }
                                double miningTotal = 0.0;
                                // Empty totals count as 0.0; non-empty ones go straight to
                                // Double.parseDouble without the Util.isNumber check used for the
                                // cloud total.
                                if (!TextUtils.isEmpty(devicesData.get(i).getMiningTotal())) {
                                    miningTotal = Double.parseDouble(devicesData.get(i).getMiningTotal());
                                }
                                sum = sum + miningTotal;
                            }
                            String content = mContext.getResources().getString(R.string.total);
                            String des = String.format(content, String.valueOf(devicesData.size()));
                            pyTotalTv.setText(des);
                        }
                        // Sum formatted with Util.getSubstringNum and 4, the same call used for
                        // the cloud total.
                        String resultNum = Util.getSubstringNum(4, sum);
                        pReviewStateTv.setText(resultNum);
                        onlineCountTv.setText(String.valueOf(onLineNum));
                        outlineCountTv.setText(String.valueOf(outLineNum));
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
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * Builds the add-device prompt: the dialog is shown first, then its window is sized and given
     * its content, and both buttons dismiss it.
     */
    public void getAddMacDialog() {
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Width is 80% of the screen width; on a 1080 px wide display the dialog is 864 px wide.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_add_device);
        TextView cancel = (TextView) dialogWindow.findViewById(R.id.btn_cancel);
        TextView sure = (TextView) dialogWindow.findViewById(R.id.btn_sure);
        TextView tvMessage = (TextView) dialogWindow.findViewById(R.id.tv_message);
        TextView tipTv = (TextView) dialogWindow.findViewById(R.id.tip_tv);
        sure.setText(getString(R.string.add_device));
        tvMessage.setText(getString(R.string.to_add_device));
        tipTv.setText(getString(R.string.dialog_tip));
        // Records that the prompt was displayed; the flag is written as soon as the dialog opens,
        // whichever button is pressed.
        SharedPreferenceUtil.getInstance(mContext).set("ADD_MINING_SHOW", true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // Dismisses before navigating so the dialog does not stay behind the new screen.
                IntentUtil.gotoActivity(mContext, AddMachineActivity.class, false);
            }
        });
    }

    /**
     * Routes taps on the four home tiles; the GPU tile only shows a toast.
     */
    @OnClick({R.id.add_assert_iv, R.id.linear_cloud, R.id.linear_physical, R.id.linear_gpu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_assert_iv:
                IntentUtil.gotoActivity(mContext, AddMachineActivity.class, false);
                break;
            case R.id.linear_gpu:
                ToolToast.showToast(mContext, getString(R.string.no_use));
                break;
            case R.id.linear_physical:
                IntentUtil.gotoActivity(mContext, MyMiningActivity.class, false);
                break;
            case R.id.linear_cloud:
                // The cloud tile opens the cloud machine screen only after a config response has
                // been parsed and its is_open value is "1"; otherwise the tap does nothing.
                if (clounMineDeviceConfigBean != null)
                    if (clounMineDeviceConfigBean.getIs_open_cloud_mine_device().equals("1")) {
                        IntentUtil.gotoActivity(mContext, CloudMiningMachineActivity.class, false);
                    }
                break;
        }
    }

    /**
     * Flipped on every timer message to choose which of the two speed displays comes next.
     */
    private boolean bState = true;
    /**
     * Created with the fragment, bound to the looper of the thread that builds it, and used only
     * for the refresh runnables.
     */
    private Handler handlerUpdate = new Handler();
    /**
     * Set only by initParams; decides in init whether the first data load runs.
     */
    private int mCurrentTheme = 0;

    /**
     * Handles only messages whose what is 101010, taking the speed as a String from obj, and
     * ignores all others.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 101010) {
            String speed = (String) msg.obj;
            String resultNum;
            // alternates between the two displays on each timer tick
            if (bState) {
                bState = false;
                // A speed that is empty, non-numeric or "0" leaves both labels as they were, but
                // bState has already flipped, so that turn of the cycle is skipped.
                if (!TextUtils.isEmpty(speed) && Util.isNumber(speed) && !speed.equals("0")) {
                    // The first display shows the value unchanged; with speed "2048" it shows 2048
                    // formatted to two decimals.
                    resultNum = getSubString(speed, 1);
                    netSpeedTv.setText(resultNum);
                    if (isAdded()) {
                        coinTypeTv.setText(getString(R.string.current_cache));
                    }
                }
            } else {
                bState = true;
                if (!TextUtils.isEmpty(speed) && Util.isNumber(speed) && !speed.equals("0")) {
                    // The second display divides by 10; the same "2048" shows 204.8 formatted to
                    // two decimals.
                    resultNum = getSubString(speed, 10);
                    netSpeedTv.setText(resultNum);
                    if (isAdded())
                        coinTypeTv.setText(getString(R.string.current_cache2));
                }
            }
            Log.i(EventBus.TAG, "current net speed  = " + speed);
        }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }

    /**
     * Parses speed, divides it by conversion and formats the quotient with Util.getDecimalFormat
     * and 2 decimals in either branch; the caller must pass a numeric string, which handleMessage
     * ensures with Util.isNumber.
     */
    private String getSubString(String speed, int conversion) {
        String resultNum;
        double speedMB = Double.parseDouble(speed) / conversion;
        String strSpeed = String.valueOf(speedMB);
        if (strSpeed.contains(".")) {
            int i = strSpeed.split("\\.")[0].length();
            resultNum = Util.getDecimalFormat(2, speedMB);

        } else {
            int i = strSpeed.length();
            resultNum = Util.getDecimalFormat(2, speedMB);
        }
        return resultNum;
    }

    @Override
    public void onDestroy() {
        // Stopping the timer first means no further ticks reach handleMessage once this fragment
        // is destroyed.
        if (mNetSpeedTimer != null) {
            mNetSpeedTimer.stopSpeedTimer();
        }
        super.onDestroy();
    }
}
