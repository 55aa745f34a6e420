/*
 * Lets the user pick a recharge plan for a device and pay for it after confirming with a
 * verification code and a trade password. init fills the header from the title, serviceTime,
 * deviceId and state extras, then loads the plans through getRechargeMeal with the first plan
 * preselected; tapping an item moves the single selection. The commit button opens the dialog from
 * showPasswordDialog only when state is 1. In that dialog, the code button calls getCode, and the
 * confirm button stores the typed code and password in fields that getServerRechargel validates
 * and sends. A successful recharge closes the screen and posts a RechargeInfoEvent on the default
 * EventBus.
 */
package com.calderia.spupool.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.ServiceRenewalAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.RechargeInfoEvent;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.ServiceRenewalBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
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

import org.greenrobot.eventbus.EventBus;

public class ServiceRenewalActivity extends BaseActivity {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.communication_group_tv)
    TextView communicationGroupTv;
    @BindView(R.id.limit_time_tv)
    TextView limitTimeTv;
    @BindView(R.id.push_tv)
    ImageView pushTv;
    @BindView(R.id.commit_bill_tv)
    TextView commitBillTv;
    @BindView(R.id.listview)
    ListView listview;
    private ServiceRenewalAdapter serviceRenewalAdapter = null;
    /**
     * Plans shown by the adapter. Each item's select flag marks the chosen plan, and
     * getServerRechargel reads these flags rather than a stored position.
     */
    private List<ServiceRenewalBean> list = new ArrayList<ServiceRenewalBean>();
    private final int SEND_CODE = 1000;
    /**
     * Has the same value as SEND_CODE, so the recharge success callback, which compares what with
     * SEND_CODE, still matches its own request.
     */
    private final int SEND_RECHARGE_CODE = 1000;
    private String title;
    private String serviceTime;
    private String deviceId;
    /**
     * Dialog built by showPasswordDialog; each commit builds a new one and replaces this
     * reference.
     */
    private Dialog dlg = null;
    private int index = 0;
    /**
     * code and psw are filled by the dialog's confirm button just before getServerRechargel runs
     * and reads them.
     */
    private String code;
    private String psw;
    /**
     * Device state from the intent; only the value 1 lets the commit button go on.
     */
    private int state;
    /**
     * Plan id sent with the recharge, taken from the selected item. It keeps its last value
     * between attempts.
     */
    private String id = "";
    private boolean isSelect = false;
    /**
     * Kept in a field so add2 can reach the request object built by getRechargeMeal.
     */
    private AsyncRequest asyncRequest = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_service_renewal;
    }

    @Override
    protected void init() {
        isHaveTimerButton = true;
        centerText.setText(getString(R.string.service_renewal));
        title = getIntent().getExtras().getString("title");
        serviceTime = getIntent().getExtras().getString("serviceTime");
        deviceId = getIntent().getExtras().getString("deviceId");
        state = getIntent().getExtras().getInt("state");
        nameTv.setText(title);
        // An empty or missing serviceTime is shown as the permanent label instead of a date.
        if (TextUtils.isEmpty(serviceTime)) {
            limitTimeTv.setText(getString(R.string.permanent));
        } else {
            limitTimeTv.setText(serviceTime);
        }
        serviceRenewalAdapter = new ServiceRenewalAdapter(mContext, list);
        listview.setAdapter(serviceRenewalAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    list.get(position).setSelect(true);
                    isSelect = true;
                    serviceRenewalAdapter.notifyDataSetChanged();
                }
            }
        });
        getRechargeMeal();
    }

    @OnClick({R.id.back_ll, R.id.commit_bill_tv})
    public void nViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_ll) {
            finish();
        } else if (id == R.id.commit_bill_tv) {
            // Commit is refused with a toast unless state is 1, and the dialog is not shown in
            // that case.
            if (state != 1) {
                ToolToast.showToast(mContext, getString(R.string.no_binding_success));
                return;
            }
            showPasswordDialog();
        }
    }

    /**
     * Loads the plan list. The response is appended to list, so calling this a second time would
     * add every plan again.
     */
    public void getRechargeMeal() {
        asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getRechargeMeal) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        String data = responseBean.getData().toString();
                        // The data payload is parsed as a JSON array of plans; a null result
                        // leaves the list unchanged.
                        List<ServiceRenewalBean> serviceRenewalBeans = GsonParse.jsonToArrayList(data, ServiceRenewalBean.class);
                        if (serviceRenewalBeans != null) {
                            list.addAll(serviceRenewalBeans);
                            if (list != null && list.size() > 0) {
                                // The first plan starts selected, so a user who taps nothing still
                                // recharges with it.
                                list.get(0).setSelect(true);
                            }
                            serviceRenewalAdapter.notifyDataSetChanged();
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
                if (isFinishing()) {
                    asyncRequest.mIsShowDialog = false;
                }
                // The request carries no body parameters of its own, so the sign comes from
                // getNoParamSign and is the only field added besides the headers.
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    /**
     * Overrides the base activity's dialog method and builds a verification dialog 80% of the
     * screen width, for example 864 pixels on a display 1080 pixels wide.
     */
    @Override
    public void showPasswordDialog() {
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // The content is set after show() and after the width change, and the views below are
        // looked up in the dialog window, so they can only be found after this call.
        dialogWindow.setContentView(R.layout.dialog_safe_verfy);
        final EditText codeEt = (EditText) dialogWindow.findViewById(R.id.code_et);
        final TextView getCode = (TextView) dialogWindow.findViewById(R.id.get_code_tv);
        final EditText passwordTt = (EditText) dialogWindow.findViewById(R.id.password_et);
        LinearLayout back = (LinearLayout) dialogWindow.findViewById(R.id.close_ll);
        final ImageView eye = (ImageView) dialogWindow.findViewById(R.id.eye);
        // The password starts masked. The eye button compares against this same shared instance to
        // tell which mode is on.
        passwordTt.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        TextView transferTv = (TextView) dialogWindow.findViewById(R.id.transfer_tv);
        transferTv.setText(getString(R.string.recharge));
        Util.setEditTextHintSize(passwordTt, getString(R.string.input_deal_psw), 12);
        Util.setEditTextHintSize(codeEt, getString(R.string.input_phone_code), 12);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between masked and plain text and swaps the eye icon to match.
                if (passwordTt.getTransformationMethod() == PasswordTransformationMethod
                        .getInstance()) {
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes_pre));
                    passwordTt.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    passwordTt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes));
                }
                // Places the cursor at the end of the text after the mode switch.
                passwordTt.setSelection(passwordTt.getText().length());
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode(getCode);
            }
        });
        // Copies both fields into the activity before validation. Nothing here dismisses the
        // dialog, so a validation toast leaves it open for the user to correct the input.
        transferTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = codeEt.getText().toString();
                psw = passwordTt.getText().toString();
                getServerRechargel();
            }
        });
    }

    /**
     * Asks the server for a verification code for the phone number saved in preferences. On a 200
     * response it passes the tapped button to startTimer.
     */
    public void getCode(final TextView getCodeTv) {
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
                // The area code and phone come from shared preferences and default to empty
                // strings when absent.
                String areaCode = SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
                String phone = SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");
                String type = "14";
                Map<String, String> map = new HashMap();
                map.put("areaCode", areaCode);
                map.put("type", type);
                map.put("phone", phone);
                // The sign covers exactly the three values added to the request below, so each
                // must be sent with the same value it was signed with.
                String sortSign = Util.getSign(mContext, map);

                request.add("areaCode", areaCode);
                request.add("type", type);
                request.add("phone", phone);
                request.add("sign", sortSign);
                addHeads(request);
            }
        }.executePostRequest();
    }

    /**
     * Validates the stored code and password and, if they pass, posts the recharge for the
     * selected plan. With no plans loaded it only shows the no service toast.
     */
    public void getServerRechargel() {
        if (list != null && list.size() > 0) {
            // If more than one item were flagged, the last one would win; the item click handler
            // keeps the selection to a single item.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    id = String.valueOf(list.get(i).getId());
                }
            }
            if (TextUtils.isEmpty(code)) {
                ToolToast.showToast(mContext, getString(R.string.input_code));
                return;
            }
            // The code must be exactly 4 characters long, so for example 123 and 12345 are both
            // rejected.
            if (code.length() != 4) {
                ToolToast.showToast(mContext, getString(R.string.error_code));
                return;
            }
            if (TextUtils.isEmpty(psw)) {
                ToolToast.showToast(mContext, getString(R.string.input_deal_psw));
                return;
            }
            // The password needs at least 6 characters; a 5-character entry stops here.
            if (psw.length() < 6) {
                ToolToast.showToast(mContext, getString(R.string.deal_psw_limit));
                return;
            }
            AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_RECHARGE_CODE, Path.serverRecharge) {
                @Override
                public void onStart2(int what) {

                }

                @Override
                public void onSucceed2(int what, String result, ResponseBean responseBean) {
                    if (SEND_CODE == what) {
                        // On a 200 code the screen closes and a RechargeInfoEvent(true) is posted
                        // so that subscribers can react.
                        if (responseBean.getCode().equals("200")) {
                            finish();
                            EventBus.getDefault().post(new RechargeInfoEvent(true));
                        }
                        // The server message is shown for success and error codes alike whenever
                        // it is not empty.
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }

                @Override
                public void onFailed2(int what, String result) {
                    if (SEND_RECHARGE_CODE == what) {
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
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userDeviceId", deviceId);
                    map.put("rechargeMealId", id);
                    map.put("verification", code);
                    map.put("coin", "SPG");
                    // The password is sent only as its MD5 hash. The same hash goes into the
                    // signed map, so the sign matches the value that is sent.
                    map.put("payPassword", Md5.getMd5(psw));
                    String sortSign = Util.getSign(mContext, map);

                    request.add("userDeviceId", deviceId);
                    request.add("rechargeMealId", id);
                    request.add("verification", code);
                    request.add("coin", "SPG");
                    request.add("payPassword", Md5.getMd5(psw));
                    request.add("sign", sortSign);
                    addHeads(request);
                }
            };
            asyncRequest.executePostRequest();
        } else {
            ToolToast.showToast(mContext, getString(R.string.no_service));
        }
    }
}
