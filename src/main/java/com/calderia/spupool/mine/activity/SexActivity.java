/*
 * Lets the user pick a gender, sends it to the profile-edit endpoint, and on success returns the
 * choice to the calling screen. init reads sexValue from the launching intent and marks male when
 * it is "1", otherwise female. A click stores "1" or "0" in sexType and posts it. When the
 * response code is 200, onSucceed2 turns sexType into a display label and sexValue, returns both
 * as RESULT_OK extras, finishes the screen and posts an UpdateImageEvent.
 */
package com.calderia.spupool.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.UpdateImageEvent;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:  编辑个人信息---性别
 */

public class SexActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.male_tv)
    TextView maleTv;
    @BindView(R.id.female_tv)
    TextView femaleTv;
    @BindView(R.id.male_image)
    ImageView maleImage;
    @BindView(R.id.female_image)
    ImageView femaleImage;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    /**
     * Value sent as sex: "1" for male and "0" for female, set by each click just before the
     * request.
     */
    private String sexType = "1";
    /**
     * Holds the caller's value at start and the saved value after a successful change.
     */
    private String sexValue;

    @Override
    protected int setLayout() {
        return R.layout.activity_sex;
    }

    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.modify_gender));
        top_bar_next.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // The caller must pass a sexValue extra; any value other than "1" is shown as female.
        sexValue = bundle.getString("sexValue");
        // 0 女性   1 男性
        if (sexValue.equals("1")) {
            maleImage.setVisibility(View.VISIBLE);
            femaleImage.setVisibility(View.GONE);
        } else {
            maleImage.setVisibility(View.GONE);
            femaleImage.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.top_back_bg, R.id.male_tv, R.id.female_tv, R.id.back_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:    // 返回键
                finish();
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.male_tv:    // 男
                sexType = "1";
                modifyPersonInfo();
                break;
            case R.id.female_tv:    // 女
                sexType = "0";
                modifyPersonInfo();
                break;
        }
    }

    /**
     * 选择性别修改
     */
    private void modifyPersonInfo() {
        // SEND_CODE, declared at the bottom, is an initialized instance field, so it is already
        // set when this method runs.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.editUserInformation) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean bean) {
                if (bean.getCode().equals("200")) {
                    String gender = "";
                    // For example, tapping female_tv sets sexType "0", so the result carries the
                    // woman label and sexValue "0".
                    if (sexType.equals("1")) {
                        gender = getString(R.string.male);
                        sexValue = "1";
                    } else {
                        gender = getString(R.string.woman);
                        sexValue = "0";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("sex", gender);
                    intent.putExtra("sexValue", sexValue);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    // finish only schedules the close, so the event still posts after it.
                    EventBus.getDefault().post(new UpdateImageEvent(true, 4));
                }
                // The server message is toasted whether or not the code was 200.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToolToast.showToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> stringRequest) {
                Map<String, String> map = new HashMap<>();
                map.put("sex", sexType);
                // The sign covers the same single sex parameter that is sent, so the signed map
                // and the request fields must match.
                String sign = Util.getSign(mContext, map);
                // 性别 0 女性 1 男性
                stringRequest.add("sex", sexType);
                stringRequest.add("sign", sign);
                addHeads(stringRequest);
            }
        };
        asyncRequest.executePostRequest();
    }

    private final int SEND_CODE = 1000; // 成功
}
