/*
 * Edits either the user's email or the chat nickname on one screen; the mode depends on whether
 * the "title" extra equals the modify_email string. init fills the input from the "email" extra
 * and, in email mode, limits which keys can be typed. Tapping the top bar's next button sends the
 * text to the endpoint for the current mode. On success the screen returns the new value as an
 * activity result, finishes, and posts an UpdateImageEvent on EventBus, with 4 for email and 5 for
 * nickname. A TextWatcher shows the clear icon only while the input has text.
 */
package com.calderia.spupool.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.UpdateImageEvent;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.Validator;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModifyEmailActivity extends BaseActivity {


    @BindView(R.id.back_ll)
    LinearLayout backLl;

    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.delete_text)
    ImageView deleteText;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;

    /**
     * Request code given to both requests; neither success handler checks it.
     */
    private final int SEND_CODE = 1000;
    /**
     * Holds the input text in both modes; each submit method first reads it from the field, and
     * add2 then sends it from here.
     */
    private String email = "";
    private String title;


    @Override
    protected int setLayout() {
        return R.layout.activity_modify_email;
    }

    @Override
    protected void init() {
        // The launching intent is expected to carry extras and a "title" extra, because title is
        // compared with equals below and in onClick.
        email = getIntent().getExtras().getString("email");
        title = getIntent().getStringExtra("title");
        topbar_title.setText(title);
        top_bar_next.setText(getString(R.string.save));
        // A missing email becomes an empty string so that setText below has text; in nickname mode
        // the hint then asks for a nickname.
        if (Util.isEmpty(email)) {
            email = "";
            if (!title.equals(getString(R.string.modify_email))) {
                emailEt.setHint("请输入昵称");
            }

        }
        if (title.equals(getString(R.string.modify_email))) {
            // In email mode only the characters in the filter_vcode string can be typed; nickname
            // mode keeps the layout's input settings.
            emailEt.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.filter_vcode)));
        }

        // The text is set before the watcher is added, so the prefilled value does not trigger it,
        // and the clear icon keeps its layout visibility until the user edits.
        emailEt.setText(email);
        emailEt.addTextChangedListener(editclick);
    }

    /**
     * top_back_bg has no field on this activity; its clicks reach this method only through this id
     * list.
     */
    @OnClick({R.id.back_ll, R.id.top_bar_next, R.id.delete_text, R.id.top_back_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.delete_text:
                emailEt.setText("");
                deleteText.setVisibility(View.GONE);
                break;
            case R.id.top_bar_next:
                // Save uses the same title test as init, so the request that is sent matches the
                // input rules applied to the field.
                if (title.equals(getString(R.string.modify_email))) {
                    modifyPersonInfo();
                } else {
                    nickPersonInfo();
                }

                break;
            case R.id.top_back_bg:
                finish();
                break;

            default:
                break;
        }

    }


    private void modifyPersonInfo() {
        email = emailEt.getText().toString();

        // Empty text stops here with a prompt, and Validator.isEmail must accept the text before
        // any request is built.
        if (TextUtils.isEmpty(email)) {
            ToolToast.showToast(mContext, getString(R.string.input_email));
            return;

        }
        boolean email1 = Validator.isEmail(email);
        if (!email1) {
            ToolToast.showToast(mContext, getString(R.string.incorrect_mailbox));
            return;
        }


        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.editUserInformation) {
            @Override
            public void add2(Request<String> request) {
                // The sign is computed over a map holding only the email, which is the only
                // parameter sent besides the sign itself.
                Map<String, String> map = new HashMap<>();
                map.put("email", email);
                String sign = Util.getSign(mContext, map);
                request.add("email", email);
                request.add("sign", sign);
                addHeads(request);
            }

            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String response, ResponseBean responseBean) {
                if (responseBean.getCode().equals("200")) {
                    Intent intent = new Intent();
                    intent.putExtra("email", email);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    //发送消息 更新数据
                    EventBus.getDefault().post(new UpdateImageEvent(true, 4));
                }
                // The server message is shown whenever one is present, even after a successful
                // save has already finished the screen.
                if (!TextUtils.isEmpty(responseBean.getMsg())) {
                    ToolToast.showToast(mContext, responseBean.getMsg());
                }
            }

            @Override
            public void onFailed2(int what, String response) {

            }

            @Override
            public void onFinish2(int what) {

            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * 聊天昵称同步
     */
    private void nickPersonInfo() {
        email = emailEt.getText().toString();

        if (TextUtils.isEmpty(email)) {
            ToolToast.showToast(mContext, "请输入昵称");
            return;
        }


        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.CHAT_UPDANICK) {
            @Override
            public void add2(Request<String> request) {
                // This request adds no sign and does not call addHeads, and it is sent with
                // executePostHeadRequest rather than executePostRequest.
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("nickName", email);
            }

            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String response, ResponseBean responseBean) {
                // This handler parses the raw response instead of using responseBean, and any
                // exception thrown while parsing ends in the failure toast.
                try {
                    if (!Util.isEmpty(response)) {
                        // Line breaks are removed before the first 12 characters are checked.
                        String str = response.replaceAll("\r|\n", "");
                        // "<html><body>" is 12 characters long, so a prefix of at most 12
                        // characters ends with it only when the cleaned response starts with
                        // exactly that text; such an HTML reply is then ignored with no toast.
                        String substring = str.substring(0, Math.min(12, str.length()));
                        if (!substring.endsWith("<html><body>")) {
                            Gson gson = new Gson();
                            PubGson pubGson = gson.fromJson(response, PubGson.class);
                            // Success here means a PubGson status of 200, not the string code that
                            // the email request checks.
                            if (pubGson.getStatus() == 200) {
                                Intent intent = new Intent();
                                intent.putExtra("nickName", email);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                //发送消息 更新数据
                                EventBus.getDefault().post(new UpdateImageEvent(true, 5));
                            } else {
                                ToolToast.showToast(mContext, pubGson.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToolToast.showToast(mContext, "昵称修改失败，请稍后重试");
                }
            }

            @Override
            public void onFailed2(int what, String response) {

            }

            @Override
            public void onFinish2(int what) {

            }
        };
        asyncRequest.executePostHeadRequest();
    }


    /**
     * Attached in init after the initial text is set, so it reacts only to later edits.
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

            String phone = emailEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                deleteText.setVisibility(View.GONE);
            } else {
                deleteText.setVisibility(View.VISIBLE);
            }

        }
    };

}
