/*
 * Lets the user bind a mining machine by typing or scanning its code and giving it a name, then
 * posting both to Path.bindingDevice. Clicks on back, scan and confirm all route through
 * onViewClicked; confirm runs reqBindingDevice, which validates the two fields, signs them and
 * sends the request. Scanning starts CaptureActivity for a result, and onActivityResult writes the
 * scanned text into the code field. A successful bind closes the screen and posts an
 * AddMachineEvent on the default EventBus.
 */
package com.calderia.spupool.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.download.SetPermissionAlert;
import com.calderia.spupool.event.AddMachineEvent;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:添加矿机
 */

public class AddMachineActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.machine_code_et)
    EditText machineCodeEt;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.machine_name_et)
    EditText machineNameEt;

    /**
     * Tag passed to AsyncRequest and checked again in each callback, so only this request's
     * replies are handled.
     */
    private final int SEND_CODE = 1000;
    /**
     * Request code for the scanner; onActivityResult matches it before reading the result.
     */
    private static final int SCAN = 1002;

    @Override
    protected int setLayout() {
        return R.layout.activity_add_machine;
    }

    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.add));
        top_bar_next.setVisibility(View.GONE);
        // Both hint texts are set to size 12 through Util.setEditTextHintSize.
        Util.setEditTextHintSize(machineCodeEt, getString(R.string.input_mining_machine_code), 12);
        Util.setEditTextHintSize(machineNameEt, getString(R.string.input_mining_machine_name), 12);
    }


    /**
     * Holds the latest request so add2 can reach its mIsShowDialog flag; each confirm click
     * replaces it.
     */
    private AsyncRequest asyncRequest = null;

    public void reqBindingDevice() {
        // Both values are trimmed, so input of only spaces counts as empty and is rejected with
        // the matching hint shown as a toast.
        String machineCode = machineCodeEt.getText().toString().trim();
        String machineName = machineNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(machineCode)) {
            ToolToast.showToast(mContext, getString(R.string.input_mining_machine_code));
            return;
        }
        if (TextUtils.isEmpty(machineName)) {
            ToolToast.showToast(mContext, getString(R.string.input_mining_machine_name));
            return;
        }

        asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.bindingDevice) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    // Only code "200" closes the screen and posts AddMachineEvent(true); any other
                    // code keeps the user here, and in both cases the server message is toasted
                    // when present.
                    if (responseBean.getCode().equals("200")) {
                        finish();
                        EventBus.getDefault().post(new AddMachineEvent(true));
                    }
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }

            }

            @Override
            public void onFailed2(int what, String result) {
                if (SEND_CODE == what) {
                    // A failed request shows its result text, or nothing when that text is empty.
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
                // When the activity is already finishing, the request's mIsShowDialog flag is
                // cleared.
                if (isFinishing()) {
                    asyncRequest.mIsShowDialog = false;
                }
                // The sign is computed from exactly the two parameters sent next, so the keys and
                // values in the map must match the request.add calls.
                Map<String, String> map = new HashMap<String, String>();
                String sortSign;
                map.put("nickname", machineName);
                map.put("imei", machineCode);
                sortSign = Util.getSign(mContext, map);

                request.add("nickname", machineName);
                request.add("imei", machineCode);
                request.add("sign", sortSign);
                // addHeads from BaseActivity adds the headers on top of the signed body
                // parameters.
                addHeads(request);
            }
        };
        if (isFinishing()) {
            asyncRequest.mIsShowDialog = false;
        }
        asyncRequest.executePostRequest();
    }

    @OnClick({R.id.top_back_bg, R.id.scan_iv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.scan_iv:
                // With no usable camera the scanner is not opened; a non-cancelable alert offers
                // to open the system settings screen instead.
                boolean camera = Util.isCameraUseable();
                if (camera) {
                    Intent intent = new Intent();
                    String sta;
                    // The scanner gets "zh" or "en" from the "is_chinese" preference, which counts
                    // as Chinese when unset.
                    if (SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true)) {
                        sta = "zh";
                    } else {
                        sta = "en";
                    }
                    intent.putExtra("EVENT_REFRESH_LANGUAGE", sta);
                    intent.setClass(mContext, CaptureActivity.class);
                    startActivityForResult(intent, SCAN);
                } else {
                    final SetPermissionAlert loginAlert = new SetPermissionAlert(mContext, getString(R.string.warm_tip), getString(R.string.open_permission), getString(R.string.cancel), getString(R.string.set), false);
                    loginAlert.setClickListener(new SetPermissionAlert.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            loginAlert.dismiss();
                            // Opens the general settings screen through the
                            // "android.settings.SETTINGS" action.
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
                break;
            case R.id.confirm_tv:
                reqBindingDevice();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner replies are read; when data is present its "result" extra replaces the
        // machine code text, while null data leaves the field as it was.
        if (requestCode == SCAN) {
            if (data != null) {
                String result = data.getStringExtra("result");
                machineCodeEt.setText(result);
            }
        }
    }
}
