/*
 * Lets the user edit a name and save it to the server. init fills the text field from the
 * launching intent's "name" extra and keeps the clear icon in step with the text through a
 * watcher. Tapping the save text reads the field, rejects an empty value, and posts it together
 * with the "id" extra and a sign. A response with code "200" returns the new name to the caller as
 * an OK result, closes the screen and posts a ModifyNameEvent. Any non-empty server message is
 * shown as a toast whatever the code.
 */
package com.calderia.spupool.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ModifyNameEvent;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.delete_text)
    ImageView deleteText;
    /**
     * Request code handed to AsyncRequest; the callbacks receive it back as whatCode.
     */
    private final int SEND_CODE = 1000;
    private String name = "";
    private String  id= "";

    @Override
    protected int setLayout() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void init() {
        rightText.setVisibility(View.VISIBLE);
        centerText.setText(getString(R.string.modify_name));
        rightText.setText(getString(R.string.save));
        rightText.setTextColor(getResources().getColor(R.color.color_5BC79C));
        // getExtras() must be non-null here, so the activity has to be started with a bundle; a
        // missing "name" is turned into an empty string below so setText never gets null.
        name = getIntent().getExtras().getString("name");
        id = getIntent().getExtras().getString("id");
        if (name == null) {
            name = "";
        }
        emailEt.setText(name);
        // The watcher is attached after the prefill, so the initial setText does not run it and
        // the clear icon's first visibility comes from the layout.
        emailEt.addTextChangedListener(editclick);
    }

    @OnClick({R.id.back_ll, R.id.rightText, R.id.delete_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightText:
                modifyPersonInfo();
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.delete_text:
                // Clearing the text also runs the watcher, which hides the icon too, so the
                // explicit GONE leaves the same result.
                emailEt.setText("");
                deleteText.setVisibility(View.GONE);
                break;
        }
    }

    //internet modify info
    private void modifyPersonInfo() {
        // The edited text is stored in the field so that add2 and the success callback both use
        // exactly this value.
        name = emailEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToolToast.showToast(mContext, getString(R.string.input_name));
            return;
        }
        AsyncRequest mAsyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.updateUserDeviceName) {

            public void onStart2(int whatCode) {

            }

            public void onSucceed2(int whatCode, String serverData, ResponseBean responseBean) {
                if (responseBean.getCode().equals("200")) {
                    Intent newIntent = new Intent();
                    newIntent.putExtra("name", name);
                    // The caller reads the new name from the "name" extra of this result.
                    setResult(Activity.RESULT_OK, newIntent);
                    finish();
                    // finish() does not stop this method, so the event is still posted after the
                    // screen is asked to close.
                    EventBus.getDefault().post(new ModifyNameEvent(true));
                }
                if (!TextUtils.isEmpty(responseBean.getMsg())) {
                    ToolToast.showToast(mContext, responseBean.getMsg());
                }
            }

            public void onFailed2(int whatCode, String serverData) {

            }


            public void onFinish2(int whatCode) {

            }

            // Builds the POST body; Util.getSign is computed from the same two key/value pairs
            // that are then added, so the keys and values in the map and in the request must stay
            // identical.
            public void add2(Request<String> request) {
                Map<String, String> map = new HashMap<>();
                map.put("nikename", name);
                map.put("id", id);
                String sign = Util.getSign(mContext, map);
                request.add("nikename", name);
                request.add("id", id);
                request.add("sign", sign);
                addHeads(request);
            }
        };
        mAsyncRequest.executePostRequest();
    }

    /**
     * Shows the clear icon only while the field holds text.
     */
    private TextWatcher editclick = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String et = emailEt.getText().toString();
            if (TextUtils.isEmpty(et)) {
                deleteText.setVisibility(View.GONE);
            } else {
                deleteText.setVisibility(View.VISIBLE);
            }

        }
    };

}
