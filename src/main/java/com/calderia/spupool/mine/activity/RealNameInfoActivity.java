/*
 * Collects the real-name certification form: name, sex, certificate type and certificate number.
 * init prefills the form from the certificate bean saved in preferences, if one exists. Sex and
 * certificate type are picked in TypeActivity and come back through onActivityResult, which
 * updates both the label and the code sent later. Tapping next validates name and number, merges
 * any stored image paths into the bean, saves the bean back to preferences and opens
 * IdCardAuthenticationActivity with it. A successful UpdateImageEvent closes this screen.
 */
package com.calderia.spupool.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.UpdateImageEvent;
import com.calderia.spupool.mine.bean.RealNameBean;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证信息
 */
public class RealNameInfoActivity extends BaseActivity {

    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_rl)
    RelativeLayout sexRl;
    @BindView(R.id.certificate_type_tv)
    TextView certificateTypeTv;
    @BindView(R.id.certificate_type_rl)
    RelativeLayout certificateTypeRl;
    @BindView(R.id.certificate_num_et)
    EditText certificateNumEt;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;

    private static final int SEX_RESULT = 1000;
    private static final int CARD_RESULT = 1001;
    private static final int SEND_CODE = 1002;
    /**
     * Holds the label last returned by the sex picker; it is only compared to derive the code,
     * never sent.
     */
    private String name = "";

    private String cardName = "";

    private String cardType = "0";     //0-身份证、1-护照、2-军官证、3-其他
    /**
     * Sex code stored in the bean: "1" for male, "0" otherwise, matching how init decodes a saved
     * bean.
     */
    private String sex = "1";
    /**
     * Accumulates the form across init and the next tap, then is saved and passed on whole.
     */
    private RealNameBean realNameBean = new RealNameBean();

    @Override
    protected int setLayout() {
        return R.layout.activity_real_name_info;
    }

    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.certification));
        top_bar_next.setVisibility(View.GONE);
        Util.setEditTextHintSize(nameTv, getString(R.string.input_name), 12);
        Util.setEditTextHintSize(certificateNumEt, getString(R.string.input_certificate_num), 12);


        // Prefills from the bean saved by an earlier tap on next; when none exists the form stays
        // empty with defaults sex "1" and card type "0".
        RealNameBean realBean = (RealNameBean) SharedPreferenceUtil.getInstance(mContext).get("user_certificate_info");
        if (realBean != null) {
            nameTv.setText(realBean.getIdCardName());
            // getSex() and getCardType() must be non-null on a stored bean, since equals is called
            // on them; any sex other than "1" is shown as woman.
            String realSex = "";
            //sex 0-female 1-male
            if (realBean.getSex().equals("1")) {
                realSex = getString(R.string.male);
                sex = "1";
            } else {
                realSex = getString(R.string.woman);
                sex = "0";
            }
            sexTv.setText(realSex);
            String realCardType = "";
            // A card type outside "0" to "3" leaves the label empty and keeps cardType at its
            // default "0".
            if (realBean.getCardType().equals("0")) {
                realCardType = getString(R.string.id_card);
                cardType = "0";
            } else if (realBean.getCardType().equals("1")) {
                realCardType = getString(R.string.passport);
                cardType = "1";
            } else if (realBean.getCardType().equals("2")) {
                realCardType = getString(R.string.military_card);
                cardType = "2";
            } else if (realBean.getCardType().equals("3")) {
                realCardType = getString(R.string.other_card);
                cardType = "3";
            }
            // Image paths are copied only when present, so a blank stored value never overwrites a
            // path already set on realNameBean.
            if (!TextUtils.isEmpty(realBean.getIdCardImg1())) {
                realNameBean.setIdCardImg1(realBean.getIdCardImg1());
            }
            if (!TextUtils.isEmpty(realBean.getIdCardImg2())) {
                realNameBean.setIdCardImg2(realBean.getIdCardImg2());
            }
            certificateTypeTv.setText(realCardType);
            certificateNumEt.setText(realBean.getIdCard());
        }
    }

    /**
     * Back closes the screen, the two rows open TypeActivity for a choice, and next validates and
     * moves on to the ID card step.
     */
    @OnClick({R.id.sex_rl, R.id.certificate_type_rl, R.id.next_tv, R.id.top_back_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.sex_rl:
                Bundle pathBundle = new Bundle();
                // PAGE_TYPE 1 asks TypeActivity for the sex list and passes the current code so it
                // can mark the selection; the answer returns under SEX_RESULT.
                pathBundle.putInt("PAGE_TYPE", 1);
                pathBundle.putString("sexType", sex);
                IntentUtil.gotoActivityForResult(mContext, TypeActivity.class, pathBundle, SEX_RESULT);
                break;
            case R.id.certificate_type_rl:
                Bundle pathBundle2 = new Bundle();
                // PAGE_TYPE 2 asks for the certificate list with the current type code; the answer
                // returns under CARD_RESULT.
                pathBundle2.putInt("PAGE_TYPE", 2);
                pathBundle2.putString("cardType", cardType);
                IntentUtil.gotoActivityForResult(mContext, TypeActivity.class, pathBundle2, CARD_RESULT);
                break;
            case R.id.next_tv:
                String realName = nameTv.getText().toString();
                String idCard = certificateNumEt.getText().toString();
                // Both checks stop at the first empty field with a toast, so nothing is saved or
                // opened until name and number are filled.
                if (TextUtils.isEmpty(realName)) {
                    ToolToast.showToast(mContext, getString(R.string.input_name));
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToolToast.showToast(mContext, getString(R.string.input_certificate_num));
                    return;
                }
                String userID = SharedPreferenceUtil.getInstance(mContext).getString("ID", "");

                // The stored bean is read again here so that image paths saved after init are
                // carried into realNameBean before it overwrites the stored copy.
                RealNameBean realBean = (RealNameBean) SharedPreferenceUtil.getInstance(mContext).get("user_certificate_info");
                if (realBean != null) {
                    if (!TextUtils.isEmpty(realBean.getIdCardImg1())) {
                        realNameBean.setIdCardImg1(realBean.getIdCardImg1());
                    }
                    if (!TextUtils.isEmpty(realBean.getIdCardImg2())) {
                        realNameBean.setIdCardImg2(realBean.getIdCardImg2());
                    }
                }
                realNameBean.setIdCard(idCard);
                realNameBean.setCardType(cardType);
                realNameBean.setSex(sex);
                realNameBean.setIdCardName(realName);
                realNameBean.setUserId(userID);
                // Saved before navigating, so reopening this screen prefills with what was just
                // entered even if the next step is left unfinished.
                SharedPreferenceUtil.getInstance(mContext).set("user_certificate_info", realNameBean);
                Bundle bun = new Bundle();
                bun.putSerializable("REAL_NAME", realNameBean);
                IntentUtil.gotoActivity(mContext, IdCardAuthenticationActivity.class, bun, false);
                break;
        }
    }

    /**
     * Runs on the main thread; when the event reports success this screen closes, and a failed
     * event leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateImageEvent updateImageEvent) {
        if (updateImageEvent.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so the labels and codes stay unchanged.
        if (data != null && requestCode == SEX_RESULT) {
            name = data.getStringExtra("RETURN_TYPE");
            sexTv.setText(name);
            // The code is derived from the returned label: only the exact male string gives "1",
            // any other text gives "0".
            if (name.equals(getString(R.string.male))) {
                sex = "1";
            } else {
                sex = "0";
            }
        } else if (data != null && requestCode == CARD_RESULT) {
            cardName = data.getStringExtra("RETURN_TYPE");
            // INDEX is the position in the certificate list and becomes the code directly, so 1
            // gives "1" (passport per the field comment); a missing INDEX gives "0".
            cardType = String.valueOf(data.getIntExtra("INDEX", 0));
            certificateTypeTv.setText(cardName);
        }
    }
}
