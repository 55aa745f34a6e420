/*
 * Lets the user send part of a coin balance either to another user by phone number (transferType
 * 2, the starting mode) or to an outside address (transferType 1, submitted only for the coin
 * "SPU"). init fills the header from intent extras and sets up the phone form. Pressing next
 * validates the amount and recipient, then opens a dialog that asks for an SMS code and a trade
 * password. Its confirm button calls getTransferAccounts or getOutTransfer, which post a signed
 * request. On a "200" reply the screen closes and a TransferEvent is posted on EventBus. The
 * recipient can also come from a contact-picker screen, a country picker, or a QR scan; all of
 * them write into the shared fields that the request builders read later.
 */
package com.calderia.spupool.wallet.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.TransferEvent;
import com.calderia.spupool.bean.UserInfoBean;
import com.calderia.spupool.download.SetPermissionAlert;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.ui.ChooseCountryActivity;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.yolanda.nohttp.rest.Request;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields such as mContext and isHaveTimerButton, and methods such as addHeads and startTimer, are
 * used without being declared here, so they come from BaseActivity.
 */
public class TransferOperationActivity extends BaseActivity {

    /**
     * Request code for the runtime camera and storage permission request;
     * onRequestPermissionsResult acts only on this code.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 0x100;
    /**
     * Request code for the country picker; its result sets countryNumber and the area code label.
     */
    private static final int RESULT = 1000;
    /**
     * Request code for the user record picker; its result fills and locks the phone field.
     */
    private static final int TRANSFER = 1001;
    private String TAG = TransferOperationActivity.class.getSimpleName();
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;

    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.internal_transfer_tv)
    TextView internalTransferTv;
    @BindView(R.id.external_transfer_tv)
    TextView externalTransferTv;
    @BindView(R.id.coin_type_tv)
    TextView coinTypeTv;
    @BindView(R.id.overall_balance_tv)
    TextView overallBalanceTv;
    @BindView(R.id.coin_type_tv2)
    TextView coinTypeTv2;
    @BindView(R.id.total_number_tv)
    TextView totalNumberTv;
    @BindView(R.id.area_code_tv)
    TextView areaCodeTv;
    @BindView(R.id.phone_tv)
    EditText phoneTv;
    @BindView(R.id.count_tv)
    EditText countTv;
    @BindView(R.id.out_address_tv)
    EditText outAddressTv;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.fee_tv)
    EditText feeTv;
    @BindView(R.id.deduction_method)
    LinearLayout deductionMethod;
    @BindView(R.id.copy_ll)
    LinearLayout copyLl;
    @BindView(R.id.record_ll)
    LinearLayout recordLl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.right_ll)
    LinearLayout rightLl;
    @BindView(R.id.country_rl)
    RelativeLayout countryRl;

    @BindView(R.id.phone_rl)
    RelativeLayout phoneRl;
    @BindView(R.id.out_addr_rl)
    RelativeLayout outAddrRl;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.country_line)
    View countryLine;
    @BindView(R.id.phone_line)
    View phoneLine;
    @BindView(R.id.out_addr_line)
    View outAddrLine;
    @BindView(R.id.transfer_type_ll)
    LinearLayout transferTypeLl;

    private Dialog dlg = null;
    /**
     * content is the coin name and number is the available balance (the upper limit for any
     * amount); psw and code are captured from the dialog when confirm is tapped and read later by
     * the request builders.
     */
    private String content, number = "0", totalPrice, phone, psw, code;
    /**
     * Used as the request "what" for all three network calls.
     */
    private int SEND_CODE = 1000;
    /**
     * Country prefix for internal transfers. The country picker replaces it, a record pick empties
     * it, and a scan sets it; add2 puts it in front of the phone to build diphone.
     */
    private String countryNumber = "86";
    private String addr = "";
    private String count = "0";
    /**
     * Passed as PAGE_TYPE to both the country picker and the record picker.
     */
    private String REGISTER = "2";
    private String minerPay = "0.00000";
    /**
     * Per-unit fee rate that getNumTip multiplies by the amount. At "0.00000" the fee always works
     * out to zero.
     */
    private String ethMinerPay = "0.00000";
    private String level = "2";
    /**
     * 1 = external transfer to an address, 2 = internal transfer to a phone number; it decides
     * which fields next validates and which request confirm sends.
     */
    private int transferType = 1;
    /**
     * The logged-in user's stored phone, read once in init; next uses it to refuse a transfer to
     * the user's own number.
     */
    private String savePhone;
    /**
     * Attached only to countTv. It cleans the amount as it is typed and then runs getNumTip on the
     * result.
     */
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads countTv rather than s; both hold the same text because this watcher is
            // registered on countTv alone.
            String count = countTv.getText().toString();
            // A lone "." is removed. The deletion fires this watcher again with empty text, and
            // that pass does nothing.
            if (count.length() == 1 && count.contains(".")) {
                s.delete(0, 1);
                return;
            }

            String temp = s.toString();
            int posDot = temp.indexOf(".");
            // posDot is -1 when there is no dot and 0 when the dot is first (for example a pasted
            // ".5", which getNumTip parses as 0.5). Neither case needs digit trimming.
            if (posDot <= 0) {
                if (!TextUtils.isEmpty(count)) {
                    getNumTip(count);
                }
                return;
            }
            // Keeps at most six digits after the dot. For "1.1234567", posDot is 1 and 9 - 1 - 1 =
            // 7 > 6, so the character at index 8 is deleted, leaving "1.123456". Each deletion
            // fires the watcher again, so a paste with several extra digits is trimmed one
            // character per pass.
            if (temp.length() - posDot - 1 > 6) {
                s.delete(posDot + 7, posDot + 8);
            }

            if (!TextUtils.isEmpty(count)) {
                getNumTip(count);
            }

        }
    };

    /**
     * Permissions the QR scanner needs; on Android M and later, the ones not yet granted are
     * requested before scanning.
     */
    private static final String[] permissionsArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};// 需要动态申请的权限
    /**
     * Cleared and refilled on each scan tap, so it holds only the permissions still missing at
     * that moment.
     */
    private List<String> permissionsList = new ArrayList<String>();// 存放还没有获取的权限

    private static final int SCAN = 1002;

    @Override
    protected int setLayout() {
        return R.layout.activity_transfer_account_op;
    }


    @Override
    protected void init() {
        isHaveTimerButton = true;
        // getExtras() returns null when the launching intent carries no extras, so the opener must
        // supply COIN_MUMBER, TITLE_CONTENT and COIN_TOTAL_PRICE.
        number = getIntent().getExtras().getString("COIN_MUMBER");
        content = getIntent().getExtras().getString("TITLE_CONTENT");
        totalPrice = getIntent().getExtras().getString("COIN_TOTAL_PRICE");
        coinTypeTv.setText(content);
        coinTypeTv2.setText(content);
        overallBalanceTv.setText(totalPrice);
        totalNumberTv.setText(number);
        //取出phone
        transferTypeLl.setVisibility(View.VISIBLE);
        savePhone = (String) SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");
        countTv.addTextChangedListener(editclick);

        setEditTextHintSize(phoneTv, getString(R.string.input_phone_error), 12);

        setEditTextHintSize(outAddressTv, getString(R.string.input_address), 12);

        setEditTextHintSize(countTv, getString(R.string.input_transfer_count), 12);

        // Clearing the amount runs the watcher with empty text, which returns without calling
        // getNumTip.
        countTv.setText("");
        feeTv.setText("0.00000");
        // The same setup as the internal_transfer_tv click branch: phone and country rows shown,
        // address row hidden, fee read-only. Keep both in step when changing the internal layout.
        changeBg(internalTransferTv, externalTransferTv);
        transferType = 2;

        countryRl.setVisibility(View.VISIBLE);
        countryLine.setVisibility(View.VISIBLE);
        phoneRl.setVisibility(View.VISIBLE);
        phoneLine.setVisibility(View.VISIBLE);
        outAddrRl.setVisibility(View.GONE);
        outAddrLine.setVisibility(View.GONE);
        setCanEdit(feeTv, false);
        rightLl.setVisibility(View.VISIBLE);

    }


    /**
     * Sets a hint whose text size is given in dp (the second AbsoluteSizeSpan argument is true).
     * The span covers the whole hint, so the typed text keeps the field's own size.
     */
    public static void setEditTextHintSize(EditText editText, String hintContent, int hintSize) {
        SpannableString ss = new SpannableString(hintContent);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(hintSize, true);
        ss.setSpan(ass, 0, ss.length(), 33);
        editText.setHint(new SpannedString(ss));
    }


    /**
     * Focusable, focusable-in-touch-mode and clickable are always switched together; turning off
     * only one of them would still let the keyboard or taps reach the field.
     */
    private void setCanEdit(EditText editText, boolean isCan) {
        if (isCan) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
        }
    }

    /**
     * Runs after every amount edit. It warns when the amount exceeds the balance. In external mode
     * for "ETH" it also recomputes the fee as ethMinerPay × amount with ten decimals: a rate of
     * "0.001" and an amount of "2.5" give 0.0025, shown as "0.0025000000".
     */
    private void getNumTip(String count) {

        // An empty balance skips every check, including the fee.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        if (Double.parseDouble(count) > Double.parseDouble(number)) {
            ToolToast.showToast(mContext, getString(R.string.max_num));
            return;
        }
        //只有提币的时候才计算
        if (transferType == 1 && "ETH".equals(content)) {
            if (Util.isNumber(count)) {
                if (TextUtils.isEmpty(ethMinerPay) || !Util.isNumber(ethMinerPay)) {
                    return;
                }
                double fee = Double.parseDouble(ethMinerPay) * Double.parseDouble(count);

                DecimalFormat df = new DecimalFormat("0.0000000000");
                String dbFee = df.format(fee);
                feeTv.setText(dbFee);
            }
        }


    }

    /**
     * One handler for all bound clicks; it branches on the view id.
     */
    @OnClick({R.id.back_ll, R.id.copy_ll, R.id.country_rl, R.id.external_transfer_tv, R.id.next_tv, R.id.internal_transfer_tv, R.id.record_ll, R.id.right_ll, R.id.transfer_type_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.copy_ll:
                // Fills the address field from the clipboard text returned by Util.getPaste.
                String copyContent = Util.getPaste(mContext);
                outAddressTv.setText(copyContent);
                break;
            case R.id.country_rl:
                Bundle bundle = new Bundle();
                bundle.putString("PAGE_TYPE", REGISTER);
                IntentUtil.gotoActivityForResult(mContext, ChooseCountryActivity.class, bundle, RESULT);
                break;

            case R.id.external_transfer_tv:
                // Switching mode clears the amount and resets the fee text. This branch leaves the
                // scan button and the fee field's editability as the internal setup left them.
                countTv.setText("");
                feeTv.setText("0.00000");
                changeBg(externalTransferTv, internalTransferTv);
                transferType = 1;
                countryRl.setVisibility(View.GONE);
                countryLine.setVisibility(View.GONE);
                phoneRl.setVisibility(View.GONE);
                phoneLine.setVisibility(View.GONE);
                outAddrRl.setVisibility(View.VISIBLE);
                outAddrLine.setVisibility(View.VISIBLE);
                break;
            case R.id.internal_transfer_tv:
                countTv.setText("");
                feeTv.setText("0.00000");
                changeBg(internalTransferTv, externalTransferTv);
                transferType = 2;
                countryRl.setVisibility(View.VISIBLE);
                countryLine.setVisibility(View.VISIBLE);
                phoneRl.setVisibility(View.VISIBLE);
                phoneLine.setVisibility(View.VISIBLE);
                outAddrRl.setVisibility(View.GONE);
                outAddrLine.setVisibility(View.GONE);
                setCanEdit(feeTv, false);
                rightLl.setVisibility(View.VISIBLE);
                break;
            case R.id.next_tv:
                // External mode: the address is required and checked only when the coin is "SPU";
                // the amount checks apply to every coin.
                if (transferType == 1) {
                    count = countTv.getText().toString();
                    if ("SPU".equals(content)) {
                        addr = outAddressTv.getText().toString();
                        if (TextUtils.isEmpty(addr)) {
                            ToolToast.showToast(mContext, getString(R.string.input_transfer_addr));
                            return;
                        }
                        // An SPU address must start with "s" or "S" and be at least six characters
                        // long: "sa1234" passes, while "x12345" and "s123" fail. The empty check
                        // above guarantees substring(0, 1) has a character to read.
                        if (content.equals("SPU") && (!addr.substring(0, 1).equalsIgnoreCase("s") || addr.length() < 6)) {
                            ToolToast.showToast(mContext, getString(R.string.address_err));
                            return;
                        }

                    }
                    if (TextUtils.isEmpty(count)) {
                        ToolToast.showToast(mContext, getString(R.string.input_num));
                        return;
                    }
                    // Any text that parses to zero, such as "0.000", is refused here.
                    if (Double.parseDouble(count) == 0) {
                        ToolToast.showToast(mContext, getString(R.string.min_num));
                        return;

                    }
                    if (Double.parseDouble(count) > Double.parseDouble(number)) {
                        ToolToast.showToast(mContext, getString(R.string.max_num));
                        return;
                    }
                } else {
                    // Internal mode trims both inputs before checking them.
                    count = countTv.getText().toString().trim();
                    phone = phoneTv.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToolToast.showToast(mContext, getString(R.string.input_phone_error));
                        return;
                    }
                    // Refuses the transfer when the entered number contains the logged-in user's
                    // stored phone as a substring.
                    if (phone.contains(savePhone)) {
                        ToolToast.showToast(mContext, getString(R.string.not_transfer));
                        return;
                    }
                    if (TextUtils.isEmpty(count)) {
                        ToolToast.showToast(mContext, getString(R.string.input_num));
                        return;
                    }
                    if (Double.parseDouble(count) == 0) {
                        ToolToast.showToast(mContext, getString(R.string.min_num));
                        return;

                    }
                    if (Double.parseDouble(count) > Double.parseDouble(number)) {
                        ToolToast.showToast(mContext, getString(R.string.max_num));
                        return;
                    }
                }
                // The dialog opens only after every check passes, so count, phone and addr hold
                // validated values when the request builders read them.
                showPasswordDialog();
                break;
            case R.id.record_ll:
                //用户选择列表
                Bundle b = new Bundle();
                b.putString("PAGE_TYPE", REGISTER);
                // The record picker sends its chosen number back under the "countryNumber" key;
                // onActivityResult reads it from there.
                IntentUtil.gotoActivityForResult(mContext, UserRecordActivity.class, b, TRANSFER);
                break;
            case R.id.right_ll:
                // On M and later, only the missing permissions are requested and scanning waits
                // for onRequestPermissionsResult. Earlier versions grant at install time, so the
                // camera is probed by opening it instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //获取权限

                    permissionsList.clear();
                    for (String permission : permissionsArray) {
                        if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                            permissionsList.add(permission);
                        }
                    }
                    if (permissionsList != null && permissionsList.size() > 0) {
                        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                                REQUEST_CODE_ASK_PERMISSIONS);
                    } else {
                        toScan();
                    }
                } else {
                    boolean cameraFlag = cameraIsCanUse();
                    if (cameraFlag) {
                        toScan();
                    } else {
                        // Shown when the camera cannot be opened; confirm opens the system
                        // settings screen, and the alert cannot be dismissed by back or an outside
                        // tap.
                        final SetPermissionAlert loginAlert = new SetPermissionAlert(mContext, getString(R.string.warm_tip), getString(R.string.open_permission), getString(R.string.cancel), getString(R.string.set), false);
                        loginAlert.setClickListener(new SetPermissionAlert.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                loginAlert.dismiss();
                                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);//打开系统设置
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
        }
    }

    /**
     * Marks select as the active mode tab and unselect as inactive by swapping background and text
     * colour.
     */
    private void changeBg(TextView select, TextView unselect) {
        select.setBackgroundResource(R.drawable.select);
        select.setTextColor(getResources().getColor(R.color.white));
        unselect.setBackgroundResource(R.drawable.unselect);
        unselect.setTextColor(getResources().getColor(R.color.color_2f2f2f));
    }

    /**
     * resultCode is not checked; any non-null data for a known request code is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT && data != null) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            // The picked code may carry a "+", which add2 strips before building diphone.
            countryNumber = bundle.getString("countryNumber");
            areaCodeTv.setText(countryName + "(" + countryNumber + ")");
        } else if (requestCode == TRANSFER && data != null) {

            // A number picked from the records locks the country row and the phone field, and
            // nothing in this class enables them again. countryNumber is emptied so diphone is
            // made from the returned value alone.
            countryRl.setClickable(false);
            setCanEdit(phoneTv, false);
            countryNumber = "";
            String phoneNum = data.getExtras().getString("countryNumber");
            phoneTv.setText(phoneNum);
            phone = phoneNum;
            areaCodeTv.setText(getString(R.string.choose_country));
        } else if (requestCode == SCAN && data != null) {


            // The scanner returns its text under "result"; an empty scan is refused before either
            // mode handles it.
            String eCode = data.getStringExtra("result");
            if (TextUtils.isEmpty(eCode)) {
                ToolToast.showToast(mContext, getString(R.string.address_error));

                return;
            }
            if (transferType == 1) {
                if (TextUtils.isEmpty(eCode)) {
                    ToolToast.showToast(mContext, getString(R.string.address_error));
                    return;
                }
                // External mode applies the same "s"-prefix and minimum-length rule as next,
                // whatever the current coin.
                if (!eCode.substring(0, 1).equalsIgnoreCase("s") || eCode.length() < 6) {
                    ToolToast.showToast(mContext, getString(R.string.address_err));
                    return;
                }
                outAddressTv.setText(eCode);
            } else if (transferType == 2) {
                String ph = "";
                String areCode = "";
                String coinType = "";
                String numbers = "";
                // Internal mode expects semicolon-separated key:value pairs in any order.
                // "SpgZone:86;Phone:123456;Type:SPU;Numbers:5" gives areCode "86", ph "123456",
                // coinType "SPU" and numbers "5". split(":", -1)[1] takes the text between the
                // first and second colon of each pair.
                if (eCode.contains(";")) {
                    String[] st = eCode.split(";");
                    for (int i = 0; i < st.length; i++) {
                        if (st[i].contains("SpgZone:")) {
                            areCode = st[i].split(":", -1)[1];
                        }
                        if (st[i].contains("Phone:")) {
                            ph = st[i].split(":", -1)[1];
                        }
                        if (st[i].contains("Type:")) {
                            coinType = st[i].split(":", -1)[1];
                        }
                        if (st[i].contains("Numbers:")) {

                            numbers = st[i].split(":", -1)[1];
                        }
                    }
                }
                Log.d(TAG, "eCode:" + eCode + "   phone:" + ph + "   areCode:" + areCode);

                // A code for a different coin clears the phone and amount fields and is refused.
                if (!coinType.equals(content)) {
                    phoneTv.setText("");
                    countTv.setText("");
                    ToolToast.showToast(mContext, getString(R.string.type_dif));
                    return;
                }
                // phone is read again from phoneTv when next is pressed, so the number actually
                // submitted is countryNumber (areCode) followed by ph.
                phone = areCode + ph;
                phoneTv.setText(ph);
                areaCodeTv.setText(areCode);
                countryNumber = areCode;
                // The amount is filled only when the scanned value is numeric. Setting it fires
                // the watcher, which trims the digits and checks the balance.
                boolean fg = Util.isNumber(numbers);
                if (fg) {
                    countTv.setText(numbers);
                }
            }

        }

    }


    /**
     * Each call builds a new dialog and replaces dlg; the request callbacks dismiss whichever
     * dialog dlg refers to when the reply arrives.
     */
    @Override
    public void showPasswordDialog() {

        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The dialog is 80% of the screen width, for example 864 px on a 1080 px wide screen.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        // The content view is set after show(), on the dialog's window, so the views below are
        // looked up from that window.
        dialogWindow.setContentView(R.layout.dialog_safe_verfy);

        final EditText codeEt = (EditText) dialogWindow.findViewById(R.id.code_et);
        final TextView getCode = (TextView) dialogWindow.findViewById(R.id.get_code_tv);
        final EditText passwordTt = (EditText) dialogWindow.findViewById(R.id.password_et);
        LinearLayout back = (LinearLayout) dialogWindow.findViewById(R.id.close_ll);
        final ImageView eye = (ImageView) dialogWindow.findViewById(R.id.eye);
        // The password starts masked. The eye toggle compares against this same shared instance to
        // know the current state.
        passwordTt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView transferTv = (TextView) dialogWindow.findViewById(R.id.transfer_tv);

        Util.setEditTextHintSize(passwordTt, getString(R.string.input_deal_psw), 12);
        Util.setEditTextHintSize(codeEt, getString(R.string.input_phone_code), 12);
        if (1 == transferType) {
            if ("SPU".equals(content)) {
                transferTv.setText(mContext.getString(R.string.transfer_immediately));
            } else {
                transferTv.setText(mContext.getString(R.string.commit));

            }
        } else {
            transferTv.setText(mContext.getString(R.string.transfer_immediately));

        }

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These inherited flags are set again before every code request, ahead of getCode.
                isHaveTimerButton = true;
                isSetBackground = false;
                getCode(getCode);

            }
        });

        transferTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code and password are copied into fields at tap time; the request builders
                // validate and send them from there.
                psw = passwordTt.getText().toString();
                code = codeEt.getText().toString();
                // In external mode the confirm tap sends a request only for "SPU"; for other coins
                // it does nothing.
                if (1 == transferType) {
                    if ("SPU".equals(content)) {
                        getOutTransfer();
                    }
                } else {
                    getTransferAccounts();
                }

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
                if (passwordTt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes_pre));
                    passwordTt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordTt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setImageDrawable(getDrawableById(R.drawable.icon_eyes));
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                passwordTt.setSelection(passwordTt.getText().length());


            }
        });

    }

    /**
     * 获取短信验证码
     */
    public void getCode(final TextView getCode) {
        // Requests an SMS code for the logged-in user's stored area code and phone, not the
        // recipient's. A "200" reply starts the countdown on the tapped button; otherwise the
        // server message is shown.
        new AsyncRequest(mContext, SEND_CODE, Path.getCode) {

            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {

                if (SEND_CODE == what) {
                    if (responseBean.getCode().equals("200")) {
                        startTimer(getCode);
                    } else if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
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

            // The same values go into the signing map and the request; any parameter added to one
            // must be added to the other, or the sign will not match.
            @Override
            public void add2(Request<String> request) {
                String areaCode = (String) SharedPreferenceUtil.getInstance(mContext).getString("areaCode", "");
                String phone = (String) SharedPreferenceUtil.getInstance(mContext).getString("PHONE", "");
                String type = "5";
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


    /**
     * 内部转账
     */
    private void getTransferAccounts() {
        // Checked before any request is built: the code must be exactly four characters and the
        // password at least six.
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
        if (psw.length() < 6) {
            ToolToast.showToast(mContext, getString(R.string.deal_psw_limit));
            return;
        }
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.transferAccounts) {

            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {

                // A "200" reply dismisses the dialog, closes the screen and posts a TransferEvent.
                // The server message is shown for every reply that has one, success or not.
                if (responseBean.getCode().equals("200")) {
                    dlg.dismiss();
                    finish();
                    EventBus.getDefault().post(new TransferEvent(true));

                }
                if (!TextUtils.isEmpty(responseBean.getMsg())) {
                    ToolToast.showToast(mContext, responseBean.getMsg());
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                if (!TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
                }
            }

            @Override
            public void onFinish2(int what) {
            }


            @Override
            public void add2(Request<String> request) {
                // Strips "+" from the field itself, so "+86" becomes "86" for this and every later
                // request. With phone "123456", diphone is then "86123456".
                if (countryNumber.contains("+")) {
                    countryNumber = countryNumber.replace("+", "");
                }
                String diphone = countryNumber + phone;
                // Requires a UserInfoBean stored under "user_info"; the sender is identified by
                // its phone.
                UserInfoBean userInfoBean = (UserInfoBean) SharedPreferenceUtil.getInstance(mContext).get("user_info");
                Map<String, String> map = new HashMap<>();
                map.put("idphone", userInfoBean.getPhone());
                map.put("coinType", content);
                map.put("diphone", diphone);
                map.put("count", count);
                // Only the MD5 of the password is sent and signed, never the plain text.
                map.put("pwd", Md5.getMd5(psw));
                map.put("verificationCode", code);
                String sortSign = Util.getSign(mContext, map);
                request.add("idphone", userInfoBean.getPhone());
                request.add("coinType", content);
                request.add("diphone", diphone);
                request.add("count", count);
                request.add("pwd", Md5.getMd5(psw));
                request.add("verificationCode", code);
                request.add("sign", sortSign);
                addHeads(request);

            }

        };

        asyncRequest.executePostRequest();
    }


    /**
     * 外部转账
     */
    private void getOutTransfer() {
        // Same code and password rules as the internal transfer.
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
        } else if (psw.length() < 6) {
            ToolToast.showToast(mContext, getString(R.string.deal_psw_limit));
            return;
        }
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.outTransfer) {

            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (responseBean.getCode().equals("200")) {
                    dlg.dismiss();
                    finish();
                    EventBus.getDefault().post(new TransferEvent(true));

                }
                if (!TextUtils.isEmpty(responseBean.getMsg())) {
                    ToolToast.showToast(mContext, responseBean.getMsg());
                }


            }

            @Override
            public void onFailed2(int what, String result) {
                if (!TextUtils.isEmpty(result)) {
                    ToolToast.showToast(mContext, result);
                }
            }

            @Override
            public void onFinish2(int what) {
            }


            @Override
            public void add2(Request<String> request) {
                // The address, amount and coin come from fields that next validated; the password
                // is sent as its MD5.
                Map<String, String> map = new HashMap<>();
                map.put("toAddress", addr);
                map.put("payPassword", Md5.getMd5(psw));
                map.put("amount", count);
                map.put("verCode", code);
                map.put("coinName", content);
                String sortSign = Util.getSign(mContext, map);
                request.add("toAddress", addr);
                request.add("payPassword", Md5.getMd5(psw));
                request.add("amount", count);
                request.add("verCode", code);
                request.add("coinName", content);
                request.add("sign", sortSign);
                addHeads(request);

            }

        };

        asyncRequest.executePostRequest();
    }

    /**
     * 判断相机是否可用
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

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
     * The scanner's language follows the "is_chinese" preference, which is treated as true when it
     * is not set. The result comes back to onActivityResult under the SCAN request code.
     */
    private void toScan() {
        Intent intent = new Intent();
        String sta;
        if ((boolean) SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true)) {
            //切换成中文
            sta = "zh";
        } else {
            //切换成英语
            sta = "en";
        }
        intent.putExtra("EVENT_REFRESH_LANGUAGE", sta);
        intent.setClass(mContext, CaptureActivity.class);
        startActivityForResult(intent, SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as happens when the request is interrupted, is ignored. Scanning
        // starts only when every requested permission was granted.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && grantResults.length > 0) {
            if (Util.allGranted(grantResults)) {
                toScan();
            } else {
                ToolToast.showToast(mContext, getString(R.string.photo_permission));

            }
        }

    }


}
