/*
 * Shows one contest's details and lets the user submit a sign-up form in a centered popup. init
 * reads contestId from the intent and posts it to the detail endpoint; the reply fills two images
 * through Glide and each text view whose value is non-empty. Tapping the confirm view builds a
 * CustomPopup that fills the location from the first stored LocationDataSup row, checks the form
 * and hands a PersionInfo to UpData. UpData posts the form, toasts the server message and
 * dismisses the popup held in xPopup when rtnCode is 200. isNow, cleared in onDestroy, stops a
 * late detail reply from touching views.
 */
package com.first.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.first.bean.EventDetailVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

import org.litepal.LitePal;

public class EventDetailActivity extends BaseActivity {
    private EventDetailActivity instance;
    /**
     * Read from the intent extra contestId and sent with both the detail request and the sign-up
     * request; it is null when the extra is absent.
     */
    private String contestId;
    private boolean isNow = true;
    /**
     * The popup most recently shown; UpData dismisses it on success, and it is always set first
     * because the form is only reachable through it.
     */
    private BasePopupView xPopup;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.tv_event_title)
    TextView tv_event_title;
    @BindView(R.id.tv_event_agree)
    TextView tv_event_agree;
    @BindView(R.id.tv_event_sign_time)
    TextView tv_event_sign_time;
    @BindView(R.id.tv_event_begin_time)
    TextView tv_event_begin_time;
    @BindView(R.id.tv_event_lucky_time)
    TextView tv_event_lucky_time;
    @BindView(R.id.img_detail_cover)
    ImageView img_detail_cover;
    @BindView(R.id.img_event_content)
    ImageView img_event_content;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;

    @Override
    protected int setLayout() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void init() {
        instance = this;
        contestId = getIntent().getStringExtra("contestId");
        topbar_title.setText("赛事详情");
        // The top-bar action button has no role on this screen.
        top_bar_next.setVisibility(View.GONE);
        getData();
    }

    @OnClick({R.id.top_back_bg, R.id.tv_event_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;

            case R.id.tv_event_ok:
                // Each tap builds a fresh popup with empty fields and replaces the previous
                // reference in xPopup.
                xPopup = new XPopup.Builder(instance)
                        .asCustom(new CustomPopup(instance));
                xPopup.show();
                break;
        }
    }

    /**
     * Posts contestId to the detail endpoint and fills the header and images from the reply.
     */
    private void getData() {
        // 网络请求
        new AsyncRequest(mContext, 1000, Path.EVENT_DETAIL) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (!isNow) {
                    return;
                }
                // Empty or HTML replies are ignored and the screen keeps its layout defaults.
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        EventDetailVo vo = gson.fromJson(result, EventDetailVo.class);
                        // Views are filled whenever data is present; the return code is not read
                        // here.
                        if (!Util.isEmpty(vo.getData())) {
                            EventDetailVo.DataBean data = vo.getData();
                            // Both images use the shared ImageUtil.options; the URLs go to Glide
                            // as the server sent them.
                            Glide.with((Context) mContext).load(data.getContestImageUrl()).apply(ImageUtil.options).into(img_detail_cover);
                            Glide.with((Context) mContext).load(data.getDetailIamgeUrl()).apply(ImageUtil.options).into(img_event_content);
                            if (!Util.isEmpty(data.getContestName())) {
                                tv_event_title.setText(data.getContestName());
                            }
                            // The start time fills the sign time view and the end time fills the
                            // begin time view.
                            if (!Util.isEmpty(data.getStarttime())) {
                                tv_event_sign_time.setText(data.getStarttime());
                            }
                            if (!Util.isEmpty(data.getEndtime())) {
                                tv_event_begin_time.setText(data.getEndtime());
                            }
                            if (!Util.isEmpty(data.getApplyRequirement())) {
                                // The requirement value is shown after a fixed label meaning user
                                // activity greater than.
                                tv_event_agree.setText("用户活跃度>" + data.getApplyRequirement());
                            }
                            // Each text is set only when non-empty, so a missing value leaves the
                            // layout's default text visible.
                            if (!Util.isEmpty(data.getPrizeTime())) {
                                tv_event_lucky_time.setText(data.getPrizeTime());
                            }
                        }
                    } catch (Exception e) {
                        // A parse error is only printed; views set before the failing line keep
                        // their new values.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("contestId", contestId);
            }
        }.executePostHeadRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the detail reply checks this flag; the sign-up reply still runs after destruction.
        isNow = false;
    }

    //报名提交
    class CustomPopup extends CenterPopupView {
        /**
         * Typed as TextView, which is all getText needs, whether the layout's views are labels or
         * editable fields.
         */
        private TextView edit_event_sign_name, edit_event_persionid, edit_event_phone;
        private TextView tv_event_local;

        public CustomPopup(@NonNull Activity context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.event_checkup_dialog;
        }

        @Override
        protected void initPopupContent() {
            // Runs super first, then looks up the form views in the popup's layout before filling
            // them.
            super.initPopupContent();
            edit_event_sign_name = findViewById(R.id.edit_event_sign_name);
            edit_event_persionid = findViewById(R.id.edit_event_persionid);
            edit_event_phone = findViewById(R.id.edit_event_phone);
            tv_event_local = findViewById(R.id.tv_event_local);

            // Loads every stored location row and uses the first one's address; with no rows or an
            // empty address the label keeps its layout text.
            List<LocationDataSup> all = LitePal.findAll(LocationDataSup.class);
            if (!Util.isEmpty(all)) {
                LocationDataSup locationDataSup = all.get(0);
                if (!Util.isEmpty(locationDataSup.getmAddresss())) {
                    tv_event_local.setText(locationDataSup.getmAddresss());
                }
            }
            findViewById(R.id.tv_event_detail_up).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is built or sent until isOK passes, so a rejected form leaves the
                    // popup open for editing.
                    if (isOK()) {
                        PersionInfo persionInfo = new PersionInfo();
                        // Only the ID number is trimmed; name, phone and location are sent exactly
                        // as shown.
                        persionInfo.setApplierCard(edit_event_persionid.getText().toString().trim());
                        persionInfo.setApplierLocation(tv_event_local.getText().toString());
                        persionInfo.setApplierName(edit_event_sign_name.getText().toString());
                        persionInfo.setApplierPhone(edit_event_phone.getText().toString());
                        persionInfo.setContestId(contestId);
                        // The user ID comes from shared preferences under ID, with an empty string
                        // when none is stored.
                        persionInfo.setUserId(SharedPreferenceUtil.getInstance(mContext).getString("ID", ""));
                        UpData(persionInfo);
                    }
                }
            });
        }

        /**
         * Checks name, ID number and phone in that order; the first empty one shows a toast and
         * returns false, and the location is not checked.
         */
        private boolean isOK() {
            if (Util.isEmpty(edit_event_sign_name.getText().toString())) {
                ToolToast.showToast(mContext, "请输入您的姓名");
                return false;
            }
            if (Util.isEmpty(edit_event_persionid.getText().toString())) {
                ToolToast.showToast(mContext, "请输入您的身份证号");
                return false;
            }
            if (Util.isEmpty(edit_event_phone.getText().toString())) {
                ToolToast.showToast(mContext, "请输入您的手机号名");
                return false;
            }
            return true;
        }

    }

    /**
     * Posts the sign-up fields to the sign-up endpoint and closes the popup when the server
     * accepts them.
     */
    private void UpData(PersionInfo persionInfo) {
        new AsyncRequest(mContext, 1000, Path.EVENT_SIGNUP) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Empty or HTML replies produce no toast and leave the popup open.
                if (!Util.isEmpty(result) && !result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        PubGson vo = gson.fromJson(result, PubGson.class);
                        // The server's message is shown for every parsed reply; only code 200
                        // closes the popup, so on other codes the user can correct the form and
                        // submit again.
                        ToolToast.showToast(mContext, vo.getMsg());
                        if (vo.getRtnCode() == 200) {
                            xPopup.dismiss();
                        }
                    } catch (Exception e) {
                        // A parse error shows no toast and leaves the popup open.
                        e.fillInStackTrace();
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // These keys are the parameter names the request carries; the user ID goes under
                // user_id.
                request.add("applierCard", persionInfo.getApplierCard());
                request.add("applierLocation", persionInfo.getApplierLocation());
                request.add("applierName", persionInfo.getApplierName());
                request.add("applierPhone", persionInfo.getApplierPhone());
                request.add("contestId", persionInfo.getContestId());
                request.add("user_id", persionInfo.getUserId());
            }
        }.executePostHeadRequest();
    }

    /**
     * Plain holder that carries the form values and contest ID from the popup's submit handler to
     * UpData.
     */
    class PersionInfo {
        String applierCard;
        String applierLocation;
        String applierName;
        String applierPhone;
        String contestId;
        String userId;

        public String getApplierCard() {
            return applierCard;
        }

        public void setApplierCard(String applierCard) {
            this.applierCard = applierCard;
        }

        public String getApplierLocation() {
            return applierLocation;
        }

        public void setApplierLocation(String applierLocation) {
            this.applierLocation = applierLocation;
        }

        public String getApplierName() {
            return applierName;
        }

        public void setApplierName(String applierName) {
            this.applierName = applierName;
        }

        public String getApplierPhone() {
            return applierPhone;
        }

        public void setApplierPhone(String applierPhone) {
            this.applierPhone = applierPhone;
        }

        public String getContestId() {
            return contestId;
        }

        public void setContestId(String contestId) {
            this.contestId = contestId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
