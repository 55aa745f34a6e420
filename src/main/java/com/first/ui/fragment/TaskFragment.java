/*
 * Shows a horizontal strip of ten tiered step-count tasks and a detail panel for the selected
 * tier, and lets the user claim a tier by paying in candy or by a WeChat payment for the trial
 * tier. Selection comes from a tab tap or a swipe on the scroll body; either path writes the
 * shared index `selected`, calls `select` to refill the panel, rebinds the strip and scrolls it.
 * Pressing the claim button asks the server whether the user may take the task, then chains
 * popups: CustomPopup, then CustomPopupPay or CustomPopupPayAli. Those popups send the
 * candy-payment request or the WeChat order requests. Several popups read `selected`, `isUpTask`
 * and the claim button's text, so these fields must be set before a popup is built.
 */
package com.first.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.RePayBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.event.GestureListener;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.AESTool;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.ScrollViewExtend;
import com.calderia.spupool.wxapi.WxChatPayEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.Utils;
import com.pay.alipay.AlipayEntity;
import com.pay.utils.PaymentHelper;
import com.yolanda.nohttp.rest.Request;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务界面
 */

public class TaskFragment extends BaseFragment {
    @BindView(R.id.img_task_dan_top)
    ImageView img_task_dan_top;
    @BindView(R.id.scroll_body)
    ScrollViewExtend scroll_body;
    @BindView(R.id.task_horizontal)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_task_dan_name)
    TextView tv_task_dan_name;
    @BindView(R.id.tv_task_ok)
    TextView tv_task_ok;
    @BindView(R.id.tv_task_2)
    TextView tv_task_2;
    @BindView(R.id.tv_task_need)
    TextView tv_task_need;
    @BindView(R.id.tv_task_pay)
    TextView tv_task_pay;
    @BindView(R.id.tv_task_hot)
    TextView tv_task_hot;
    @BindView(R.id.view_task_line)
    View view_task_line;
    @BindView(R.id.tv_task_1)
    TextView tv_task_1;
    @BindView(R.id.tv_task_3)
    TextView tv_task_3;
    @BindView(R.id.tv_task_4)
    TextView tv_task_4;
    @BindView(R.id.tv_task_5)
    TextView tv_task_5;
    @BindView(R.id.tv_task_reward)
    TextView tv_task_reward;
    @BindView(R.id.tv_task_week)
    TextView tv_task_week;
    @BindView(R.id.linear_task)
    LinearLayout linear_task;
    @BindView(R.id.img_task_bgs)
    ImageView img_task_bgs;
    // 广播接受
    private BroadcastReceiver mReceiver;
    /**
     * One BottomTab per tier, filled by getBottomData; the list index is the tier index, so
     * `select.get(selected)` is the current tier.
     */
    public ArrayList<BottomTab> select = new ArrayList<>();
    /**
     * Created in init before getBottomData runs, because getBottomData calls notifyDataSetChanged
     * on it.
     */
    private GalleryAdapter galleryAdapter;// 适配器
    /**
     * Holds the CustomPopup currently shown, so that its pay button can dismiss it after it opens
     * the next popup.
     */
    private BasePopupView xPopup;
    /**
     * Holds the CustomPopupPay instance, so that its confirm handler can dismiss it after sending
     * the candy payment.
     */
    private BasePopupView popupPay;
    private int trialTas;
    /**
     * Read once in init from the saved login object and left at 0 if none is stored; only
     * getAlipayData sends it, while the other requests read the user id from
     * SharedPreferenceUtil.getUserId().
     */
    private int userId;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last verification code returned by the trial-eligibility check (0 to 3), which picks the
     * toast or popup.
     */
    private int state;
    /**
     * Index of the selected tier, from 0 to 9; it indexes arr, reward, candyPay and `select`, and
     * the server taskId is `selected + 1`.
     */
    private int selected = 0;

    /**
     * Tier names; select() switches on these exact strings, so renaming one here without matching
     * the switch leaves its panel colours and texts unchanged.
     */
    private String[] arr = {"试炼行者", "青铜行者", "白银行者", "黄金行者", "铂金行者",
            "黄钻行者", "蓝钻行者", "黑钻行者", "星耀行者", "王者行者"};
    /**
     * Daily reward per tier, parallel to arr; pubSelect inserts `reward[selected]` into the rule
     * text, for example index 3 gives "0.5".
     */
    private String[] reward = {"1", "0.13", "0.3", "0.5", "1.8",
            "3", "4.2", "15", "29", "65"};

    /**
     * Candy price per tier, parallel to arr; string concatenation prints a double, so index 3
     * shows "100.0糖果".
     */
    private double[] candyPay = {0.00, 20.00, 50.00, 100.00, 300.00, 500.00, 1000.00, 3000.00, 5000.00, 10000.00};

    /**
     * Cleared in onDestroy; only the trial-eligibility callback checks it, so that a late response
     * does not show toasts or popups after the fragment is gone.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.task_fragment;
    }

    /**
     * Set by goVertifyUser when the server answers "1" (an upgrade); CustomPopup reads it to show
     * the upgrade rule and then resets it to false.
     */
    private boolean isUpTask;

    /**
     * Wires the view once: it reads the user, sets up two one-shot layout adjustments, attaches
     * the horizontal tab strip and its data, routes swipes on the scroll body to tier changes, and
     * registers the receiver that onDestroy unregisters.
     */
    @Override
    protected void init() {
        //加载数据
        LoginUserBean loginUserBean = (LoginUserBean) SharedPreferenceUtil.getInstance(mContext).get("MINE");
        // When no login object is saved, userId stays 0 and is still sent by getAlipayData.
        if (loginUserBean != null) {
            userId = loginUserBean.getId();
        }
        tv_task_hot.setVisibility(View.GONE);
        // Sizes depend on measured heights, which exist only after layout, so the adjustment runs
        // in a global layout callback.
        ViewTreeObserver vto = img_task_dan_top.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the margin change, which triggers another layout pass, does not
                // run this again and shift the views repeatedly.
                img_task_dan_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Negative bottom margin of half the image height plus 10dp; with a 200px image
                // and 10dp = 30px it is -130, so the image hangs into the section below and the
                // name is pushed down by 100px.
                int height = img_task_dan_top.getHeight() / 2 + Utils.dp2px(mContext, 10);
                Utils.setMargins(img_task_dan_top, 0, 0, 0, -height);
                Utils.setMargins(tv_task_dan_name, 0, img_task_dan_top.getHeight() / 2, 0, 0);
            }
        });
        // After layout, the background image width is set to the container's height.
        ViewTreeObserver vtolinear = linear_task.getViewTreeObserver();
        vtolinear.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                linear_task.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams para = img_task_bgs.getLayoutParams();
                para.width = linear_task.getHeight();
                img_task_bgs.setLayoutParams(para);
            }
        });
        // 实例化布局管理
        linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 创建适配器，并且设置
        galleryAdapter = new GalleryAdapter();
        mRecyclerView.setAdapter(galleryAdapter);
        // The adapter must already be attached so that notifyDataSetChanged inside getBottomData
        // refreshes the strip.
        getBottomData();
        // 实例化手势管理类
        scroll_body.setGestureDetector(new MyGestureListener(mContext).getGestureDetector());
        // Pairs with the unregisterReceiver call in onDestroy.
        registerReciver();
    }

    /**
     * 加载数据
     */
    private void getBottomData() {
        // Builds one tab per name in arr, so the tab count follows the array length (10).
        for (int i = 0; i < arr.length; i++) {
            BottomTab bottomTab = new BottomTab();
            bottomTab.setDanName(arr[i]);
            // Daily step target grows by 500 per tier: index 0 gives 3000 and index 9 gives 7500,
            // though select() overrides the last tier's text with 8000.
            bottomTab.setTaskNeed((i + 6) * 500);
            // Icon and background ids are looked up by resource name with the tier index as
            // suffix, for example "img_task_dan_4" for the fifth tier.
            bottomTab.setData(Util.getResId("img_task_dan_" + i, R.mipmap.class));
            bottomTab.setTaskBg(Util.getResId("img_task_layout_" + i, R.mipmap.class));
            select.add(bottomTab);
        }
        // Redraws the strip once after all tabs are added rather than once per tab.
        galleryAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_task_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_task_ok) {
            isUserVertified();
        }
    }

    /**
     * The claim button's text decides the flow: select() sets "1元激活立即体验" only for the trial tier,
     * and pubSelect sets "领取任务" for every other tier.
     */
    private void isUserVertified() {
        if (!tv_task_ok.getText().toString().equals("1元激活立即体验")) {
            //检测任务及升级
            goVertifyUser();
        } else {
            isTRALVertifyTask();
        }
    }

    /**
     * 一元行者判断
     */
    private void isTRALVertifyTask() {
        // Asks the server whether the user may take the one-time trial task and reacts to the
        // "verification" code in the response data.
        new AsyncRequest(mContext, 100, Path.TASK_ONE_VERTIFY){

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Drops the response once onDestroy has run, because the popup and toasts need a
                // live fragment.
                if (!isNow){
                    return;
                }
                Log.e("vertify", result.toString());
                try {
                    JSONObject o = new JSONObject(result.toString());
                    JSONObject data = o.getJSONObject("data");
                    // Codes 3, 2 and 1 only show a toast (no real-name check, a task already in
                    // progress, already claimed once); code 0 opens the payment confirmation, and
                    // any other value does nothing.
                    state = data.getInt("verification");
                    if (state == 3) {
                        ToolToast.showToast(mContext, "您还未进行实名认证");
                    } else if (state == 2) {
                        ToolToast.showToast(mContext, "当前有任务在身,请先完成当前任务");
                    } else if (state == 1) {
                        ToolToast.showToast(mContext, "该任务只能领取一次");
                    } else if (state == 0) {//满足任务条件
                        // Assigned before show so that CustomPopup's pay button can dismiss this
                        // popup through the field.
                        tv_task_ok.setClickable(true);
                        xPopup = new XPopup.Builder(mContext)
                                .asCustom(new CustomPopup(mContext));
                        xPopup.show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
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
                // Uses the id from SharedPreferenceUtil, not the userId field read in init.
                request.add("userId", SharedPreferenceUtil.getUserId());
            }
        }.executePostHeadRequest();
    }

    /**
     * Bottom sheet for the trial tier's payment choice, opened from CustomPopup when the claim
     * button shows the trial text.
     */
    class CustomPopupPayAli extends BottomPopupView {
        public CustomPopupPayAli(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pay_type;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The Alipay option only closes the sheet.
            findViewById(R.id.tv_alipay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Only the WeChat option starts the order request chain (getAlipayData, then ReWeChat,
            // then the WeChat payment call).
            findViewById(R.id.tv_wechapay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取数据
                    getAlipayData();
                    dismiss();
                }
            });
        }
    }

    /**
     * 一元激活，获取微信支付数据
     */
    private void getAlipayData() {
        // First step of the trial WeChat payment: it requests an order, and a response whose
        // return code is not "FAIL" is passed to ReWeChat.
        new AsyncRequest(mContext, 100, Path.TAsk_PAY_URL) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                Gson gson = new Gson();
                // The order fields sit in the response's data element, which is re-serialised and
                // parsed into WxChatPayEntity.
                String data = responseBean.getData().toString();
                WxChatPayEntity wxChatPayEntity = gson
                        .fromJson(data, WxChatPayEntity.class);
                if (wxChatPayEntity != null) {
                    // A "FAIL" return code stops the chain silently; Gson leaves the field null
                    // when it is missing, so equals would then throw.
                    if (!wxChatPayEntity.getReturn_code().equals("FAIL")) {
                        ReWeChat(wxChatPayEntity);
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
                // Sends the userId field read in init together with a fixed totalprice of 100.
                request.add("userId", userId);
                request.add("totalprice", 100);
            }
        }.executePostHeadRequest();
    }

    /**
     * Success dialog shown after a candy payment succeeds; it reuses a shared dialog layout and
     * replaces its two lines of text.
     */
    class CustomPopupOk extends CenterPopupView {
        public CustomPopupOk(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.create_club_up_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            TextView tv_dialog_1 = findViewById(R.id.tv_dialog_1);
            TextView tv_dialog_2 = findViewById(R.id.tv_dialog_2);
            tv_dialog_1.setText("支付成功！");
            tv_dialog_2.setText("赶紧去开始任务吧！");
            findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 去检测任务
     */
    private void goVertifyUser() {
        // Checks whether the user may take or upgrade to tier `selected + 1`; data "1" means an
        // upgrade and asks for confirmation first, any other data opens the payment popup
        // directly, and a non-200 status shows the data text as the error.
        new AsyncRequest(mContext, 100, Path.TASK_USER_VERTIFY) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (!Util.isEmpty(result)) {
                    // After line breaks are removed, the first 12 characters are compared with
                    // "<html><body>", which is also 12 characters long, so this is a prefix test
                    // that drops HTML pages.
                    if (!(result.replaceAll("\r|\n", "")).startsWith("<html><body>")) {
                        try {
                            Gson gson = new Gson();
                            PubGson pubGson = gson
                                    .fromJson(result, PubGson.class);
                            // Any exception in parsing, including a null PubGson or null data, is
                            // caught below and leaves the screen unchanged.
                            if (pubGson.getStatus() == 200) {
                                if (pubGson.getData().equals("1")) {
                                    // Set before the confirm popup so that CustomPopup, built
                                    // later from the confirm button, shows the upgrade rule.
                                    isUpTask = true;
                                    new XPopup.Builder(mContext)
                                            .asCustom(new CustomUpDataPopupOk(mContext))
                                            .show();
                                } else {
                                    isVertifyTask();
                                }
                            } else {
                                // On failure the server's data string is used as the message shown
                                // to the user.
                                ToolToast.showToast(mContext, pubGson.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // Only this request and candyPay log failures; this one also tells the user.
                Log.e("failed", result);
                ToolToast.showToast(mContext, "网络请求异常");
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("userId", SharedPreferenceUtil.getUserId());
                // Server task ids are 1-based: tier index 0 is task 1 and tier index 9 is task 10.
                request.add("taskId", selected + 1);
            }
        }.executePostHeadRequest();
    }

    /**
     * 弹出任务支付弹窗
     */
    private void isVertifyTask() {
        // Stores the popup in xPopup so that its own pay button can dismiss it.
        xPopup = new XPopup.Builder(mContext)
                .asCustom(new CustomPopup(mContext));
        xPopup.show();
    }

    /**
     * 立即体验微信支付
     */
    private void weChat() {
        new AsyncRequest(mContext, 1000, Path.PAY_WCCHAT) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (!Util.isEmpty(result)) {
                    if (!(result.replaceAll("\r|\n", "")).startsWith("<html><body>")) {
                        try {
                            Gson gson = new Gson();
                            WxChatPayEntity wxChatPayEntity = gson
                                    .fromJson(result, WxChatPayEntity.class);
                            if (wxChatPayEntity != null) {
                                ReWeChat(wxChatPayEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
                request.add("totalPrice", "0.01");
                request.add("orderNum", 123);
                request.add("description", "一元激活立即体验");
            }
        }.executePostHeadRequest();
    }

    /**
     * 一元激活微信支付回调请求
     *
     * @param wxChatPayEntity
     */
    private void ReWeChat(final WxChatPayEntity wxChatPayEntity) {
        // Second step of the WeChat payment: it sends the prepay id and hands both the order
        // entity and the server's RePayBean data to the payment helper.
        new AsyncRequest(mContext, 1000, Path.Re_TAsk_PAY_URL) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                Log.e("result1234", result);
                Gson gson = new Gson();
                RePayBean wxChatPayEntitys = gson
                        .fromJson(result, RePayBean.class);
                // 调用微信支付
                testWxPay(wxChatPayEntity, wxChatPayEntitys.getData());
                // 发送 isFirst 广播
                Intent intent = new Intent();
                // Sent after the payment is launched, not after it completes; the same action is
                // sent after a successful candy payment.
                intent.setAction("isFirst");
                mContext.sendBroadcast(intent);
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("prepay_id", wxChatPayEntity.getPrepay_id());
            }
        }.executePostHeadRequest();
    }

    /**
     * 通过糖果支付
     *
     * @param num
     */
    private void candyPay(final String pwd, final double num) {
        // Pays for tier `selected + 1` in candy with the already-hashed password; status 200 shows
        // the success dialog, broadcasts "isFirst" and toasts, status 500 shows the server
        // message, and any other status is ignored.
        new AsyncRequest(mContext, 1000, Path.TASK_CAN_PAY) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                Log.e("Gson", result.toString());
                if (!Util.isEmpty(result)) {
                    if (!(result.replaceAll("\r|\n", "")).startsWith("<html><body>")) {
                        try {
                            // The response is parsed as a plain JSONObject; a missing "status" or
                            // "msg" throws JSONException, which the catch below logs.
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // 成功
                                new XPopup.Builder(mContext)
                                        .asCustom(new CustomPopupOk(mContext))
                                        .show();
                                Intent intent = new Intent();
                                intent.setAction("isFirst");
                                mContext.sendBroadcast(intent);
                                ToolToast.showToast(mContext, "领取任务成功");
                            } else if (status == 500) {
                                // 错误
                                ToolToast.showToast(mContext, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                Log.e("error", result.toString());
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                Log.e("userId", SharedPreferenceUtil.getUserId());
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("taskId", selected + 1);
                // Amount sent is `candyPay[selected]`, the same value the payment popup displayed.
                request.add("candy", num);
                // Receives the MD5-then-AESTool.keyWord result from CustomPopupPay, never the
                // typed text.
                request.add("payPassword", pwd);
            }
        }.executePostHeadRequest();
    }

    /**
     * 调用支付宝支付
     */
    private void testAliPay(AlipayEntity.BodyBean alipayEntity) {
        PaymentHelper paymentHelper = new PaymentHelper();
        paymentHelper.startAliPay(getActivity(), alipayEntity);
    }

    /**
     * 调用微信支付
     */
    private void testWxPay(WxChatPayEntity weChatPayEntity, RePayBean.DataBean rePayDataBean) {
        // Passes the order entity from the first request and the data from the second request
        // together to start the WeChat payment.
        PaymentHelper paymentHelper = new PaymentHelper();
        paymentHelper.startWeChatPay(getActivity(), weChatPayEntity, rePayDataBean);
    }

    /**
     * 选中任务内容
     *
     * @param bottomTab
     */
    private void select(BottomTab bottomTab) {
        // pubSelect runs first to reset shared texts, visibility and colours; the cases below then
        // override them per tier, so reversing the order would lose the overrides.
        pubSelect(bottomTab);
        // 按段位改变颜色和文字
        switch (bottomTab.getDanName()) {
            // The trial tier hides the activity and price lines that pubSelect just made visible,
            // and replaces the claim text that isUserVertified and CustomPopup compare against.
            case "试炼行者":
                tv_task_hot.setVisibility(View.GONE);
                tv_task_pay.setVisibility(View.GONE);
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_a58151));
                tv_task_reward.setText("任务奖励：31糖果");
                tv_task_ok.setText("1元激活立即体验");
                break;
            case "青铜行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_d6814b));
                tv_task_reward.setText("任务奖励：4.3糖果");
                tv_task_hot.setText("活跃度：+5");
                break;
            case "白银行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_aebcc9));
                tv_task_reward.setText("任务奖励：9.3糖果");
                tv_task_hot.setText("活跃度：+10");
                break;
            case "黄金行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_dda747));
                tv_task_reward.setText("任务奖励：15.5糖果");
                tv_task_hot.setText("活跃度：+30");
                break;
            case "铂金行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_7c94cd));
                tv_task_reward.setText("任务奖励：55.8糖果");
                tv_task_hot.setText("活跃度：+50");
                break;
            case "黄钻行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_a7a6ec));
                tv_task_reward.setText("任务奖励：93糖果");
                tv_task_hot.setText("活跃度：+100");
                break;
            case "蓝钻行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_5f5bc7));
                tv_task_reward.setText("任务奖励：130.2糖果");
                tv_task_hot.setText("活跃度：+200");
                break;
            // Only this tier switches the panel text to light colours; because pubSelect resets
            // every colour on each selection, leaving this tier restores the defaults.
            case "黑钻行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_171717));
                tv_task_reward.setText("任务奖励：465糖果");
                view_task_line.setBackgroundColor(getResources().getColor(R.color.color_2d2d2d));
                tv_task_need.setTextColor(getResources().getColor(R.color.color_d3d3d3));
                tv_task_reward.setTextColor(getResources().getColor(R.color.color_d3d3d3));
                tv_task_1.setTextColor(getResources().getColor(R.color.color_d3d3d3));
                tv_task_2.setTextColor(getResources().getColor(R.color.color_a8a8a8));
                tv_task_3.setTextColor(getResources().getColor(R.color.color_d3d3d3));
                tv_task_4.setTextColor(getResources().getColor(R.color.color_a8a8a8));
                tv_task_5.setTextColor(getResources().getColor(R.color.color_d3d3d3));
                view_task_line.setBackgroundColor(getResources().getColor(R.color.color_2d2d2d));
                tv_task_week.setTextColor(getResources().getColor(R.color.color_d3d3d3));
                tv_task_pay.setTextColor(getResources().getColor(R.color.color_d3d3d3));
                tv_task_hot.setText("活跃度：+300");
                break;
            case "星耀行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_ff6d05));
                tv_task_reward.setText("任务奖励：899糖果");
                tv_task_hot.setText("活跃度：+500");
                break;
            case "王者行者":
                tv_task_dan_name.setTextColor(getResources().getColor(R.color.color_953ab3));
                tv_task_reward.setText("任务奖励：2015糖果");
                tv_task_hot.setText("活跃度：+600");
                // Replaces the computed 7500 steps that pubSelect wrote for this tier.
                tv_task_need.setText("任务需求：8000步/天");
                break;
        }
    }

    /**
     * 公共选中工具条
     *
     * @param bottomTab
     */
    private void pubSelect(BottomTab bottomTab) {
        // Makes the views visible again, since the trial tier hides them and a later selection
        // must show them.
        tv_task_hot.setVisibility(View.VISIBLE);
        tv_task_pay.setVisibility(View.VISIBLE);
        img_task_dan_top.setImageResource(bottomTab.getData());
        img_task_bgs.setImageResource(bottomTab.getTaskBg());
        // 更改说明列表
        tv_task_dan_name.setText(bottomTab.getDanName());
        tv_task_need.setText("任务需求：" + bottomTab.getTaskNeed() + "步/天");
        tv_task_ok.setText("领取任务");
        // Reads `selected`, not the tab passed in, so callers set `selected` before calling; the
        // price line is left unchanged for index 0, whose view the trial case hides anyway.
        if (selected != 0) {
            tv_task_pay.setText("任务支付：" + candyPay[selected] + "糖果");
        }
        // For selected 2 the text reads "完成每日任务奖励0.3个糖果"; the formula line is the same for every
        // tier.
        tv_task_2.setText("奖励以日计算，完成每日任务奖励" + reward[selected] + "个糖果，每日不足任务需求的，按照当日步数奖励公式计算。\n" +
                "奖励公式：每日奖励÷任务需求步数×完成步数。");
        // Resets the colours that the 黑钻 case changes, so each tier starts from the default
        // palette.
        tv_task_need.setTextColor(getResources().getColor(R.color.color_2f2f2f));
        tv_task_reward.setTextColor(getResources().getColor(R.color.color_2f2f2f));
        tv_task_pay.setTextColor(getResources().getColor(R.color.color_2f2f2f));
        tv_task_1.setTextColor(getResources().getColor(R.color.color_2f2f2f));
        tv_task_2.setTextColor(getResources().getColor(R.color.color_666666));
        tv_task_3.setTextColor(getResources().getColor(R.color.color_2f2f2f));
        tv_task_4.setTextColor(getResources().getColor(R.color.color_666666));
        tv_task_5.setTextColor(getResources().getColor(R.color.color_2f2f2f));
        view_task_line.setBackgroundColor(getResources().getColor(R.color.color_c5a173));
        tv_task_week.setTextColor(getResources().getColor(R.color.color_2f2f2f));
    }

    /**
     * 创建Popup类
     */
    class CustomPopup extends CenterPopupView {
        /**
         * Payment confirmation popup; its content depends on `isUpTask`, `selected` and the claim
         * button text at build time.
         */
        Context context;

        public CustomPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.task_pay_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            TextView tv_pay_money = findViewById(R.id.tv_pay_money);
            LinearLayout linear_up_rule = findViewById(R.id.linear_up_rule);
            // The upgrade rule section appears only when goVertifyUser flagged an upgrade.
            if (isUpTask) {
                linear_up_rule.setVisibility(View.VISIBLE);
            } else {
                linear_up_rule.setVisibility(View.GONE);
            }
            // Consumed here so that a later plain purchase does not show the upgrade rule.
            isUpTask = false;

            // For the trial tier the price text is not set here.
            if (!tv_task_ok.getText().toString().equals("1元激活立即体验")) {
                tv_pay_money.setText(candyPay[selected] + "糖果");
            }
            findViewById(R.id.tv_pay_ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trial text opens the WeChat/Alipay sheet, and any other text opens the
                    // candy-password popup; xPopup is dismissed after the next popup is shown.
                    if (tv_task_ok.getText().toString().equals("1元激活立即体验")) {
                        new XPopup.Builder(TaskFragment.this.mContext)
                                .asCustom(new CustomPopupPayAli(TaskFragment.this.mContext))
                                .show();
                        xPopup.dismiss();
                    } else {
                        // Stored in popupPay because CustomPopupPay's confirm handler dismisses it
                        // through this field.
                        popupPay = new XPopup.Builder(TaskFragment.this.mContext)
                                .asCustom(new CustomPopupPay(TaskFragment.this.mContext));
                        popupPay.show();
                        xPopup.dismiss();
                    }
                }
            });
        }
    }

    class CustomPopupPay extends CenterPopupView {
        public CustomPopupPay(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.task_pay_ok_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            // Final so that the click listener can read the entered password.
            final EditText edit_pay_password = findViewById(R.id.edit_pay_password);
            TextView tv_pay = findViewById(R.id.tv_pay);
            tv_pay.setText(candyPay[selected] + "糖果");
            findViewById(R.id.tv_pay_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed, so a password of only spaces counts as empty and stops with a
                    // prompt.
                    String pwd = edit_pay_password.getText().toString().trim();
                    if (Util.isEmpty(pwd)) {
                        ToolToast.showToast(TaskFragment.this.mContext, "请输入交易密码");
                        return;
                    }
                    // The password is hashed with MD5 and then passed through AESTool.keyWord
                    // before it goes to the server.
                    String md5 = Md5.getMd5(pwd);
                    String password = AESTool.keyWord(md5);
                    // 发送请求
                    candyPay(password, candyPay[selected]);
                    // The popup closes right after the request is sent; the result arrives later
                    // in candyPay's callbacks.
                    popupPay.dismiss();
                }
            });
        }
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }

    /**
     * 创建GalleryAdapter
     */
    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

        /**
         * Inflates a tab view and caches its three child views in the holder, so binding does not
         * search the tree again.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 实例化View
            View view = getLayoutInflater().inflate(R.layout.task_fragment_bottom,
                    parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.linear_task_bottom = view.findViewById(R.id.linear_task_bottom);
            viewHolder.img_task_bottom = view.findViewById(R.id.img_task_bottom);
            viewHolder.tv_task_bottom = view.findViewById(R.id.tv_task_bottom);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final BottomTab bottomTab = select.get(position);
            ViewGroup.LayoutParams para = holder.img_task_bottom.getLayoutParams();
            // The selected tab gets a 54x64dp icon and 12dp text, the others 46x55dp and 10dp;
            // text size is given in pixels after a dp-to-px conversion.
            if (selected == position) {
                holder.tv_task_bottom.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                para.width = Utils.dp2px(mContext, 54);
                para.height = Utils.dp2px(mContext, 64);
                holder.tv_task_bottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dp2px(mContext, 12));
            } else {
                holder.tv_task_bottom.setTextColor(getResources().getColor(R.color.color_b6b6b6));
                para.width = Utils.dp2px(mContext, 46);
                para.height = Utils.dp2px(mContext, 55);
                holder.tv_task_bottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dp2px(mContext, 10));
            }
            // Params are reassigned on every bind because recycled holders keep the size from
            // their previous position.
            holder.img_task_bottom.setLayoutParams(para);
            holder.tv_task_bottom.setText(bottomTab.getDanName());
            holder.img_task_bottom.setImageResource(bottomTab.getData());
            // The listener is rebuilt on each bind so that it captures this position's index and
            // tab.
            holder.linear_task_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before select(), because pubSelect and the popups read the field.
                    selected = position;
                    select(bottomTab);
                    // Rebinds every tab so the old and new selections both change size.
                    notifyDataSetChanged();
                    changeCenter();
                }
            });
        }

        @Override
        public int getItemCount() {
            return select.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linear_task_bottom;
            ImageView img_task_bottom;
            TextView tv_task_bottom;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * 改变图标位置
     */
    private void changeCenter() {
        try {
            // 获取第一个和最后一个的位置
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // Child indexes count only the attached views, so tier indexes are turned into child
            // indexes relative to the first and last visible positions.
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            // 被选中的图标和两侧的对比
            int left = mRecyclerView.getChildAt(selected - firstPosition).getLeft();
            // Scrolls by half the difference between the two children's left edges; when an index
            // falls outside the attached children, getChildAt returns null and the resulting
            // exception is caught and printed.
            int right = mRecyclerView.getChildAt(lastPosition - selected).getLeft();
            // 滚动，让选中的靠近中间
            mRecyclerView.scrollBy((left - right) / 2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Per-tier view model: name, icon resource id in `data`, background resource id in `taskBg`,
     * and daily step target.
     */
    class BottomTab {
        String danName;
        Integer data;
        int taskNeed;
        Integer taskBg;

        public Integer getTaskBg() {
            return taskBg;
        }

        public void setTaskBg(Integer taskBg) {
            this.taskBg = taskBg;
        }

        public int getTaskNeed() {
            return taskNeed;
        }

        public void setTaskNeed(int taskNeed) {
            this.taskNeed = taskNeed;
        }

        public Integer getData() {
            return data;
        }

        public void setData(Integer data) {
            this.data = data;
        }

        public String getDanName() {
            return danName;
        }

        public void setDanName(String danName) {
            this.danName = danName;
        }

    }

    /**
     * 注册广播
     */
    private void registerReciver() {
        // Listens only for the "weixin" action, through the context field, and is registered only
        // when that context is non-null.
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("weixin");
        // 注册广播
        if (mContext != null) {
            mContext.registerReceiver(mReceiver, myIntentFilter);
        }
    }

    class MyBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "weixin":
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除广播
        mContext.unregisterReceiver(mReceiver);
        // Cleared here so that a pending trial-eligibility response is ignored after the fragment
        // is destroyed.
        isNow = false;
    }

    /**
     * 自定义手势滑动类
     */
    public class MyGestureListener extends GestureListener {
        public MyGestureListener(Context context) {
            super(context);
        }

        @Override
        public boolean left() {
            // Upper bound 9 is the last index of the ten tiers; a swipe at the last tier changes
            // nothing.
            if (selected < 9) {
                selected++;
                BottomTab bottomTab = select.get(selected);
                select(bottomTab);
                galleryAdapter.notifyDataSetChanged();
                changeCenter();
            }
            return super.left();
        }

        @Override
        public boolean right() {
            // At index 0 a swipe in this direction is ignored, keeping `selected` within 0..9.
            if (selected > 0) {
                selected--;
                BottomTab bottomTab = select.get(selected);
                select(bottomTab);
                galleryAdapter.notifyDataSetChanged();
                changeCenter();
            }
            return super.right();
        }
    }

    /**
     * Asks the user to confirm an upgrade; confirming opens the payment popup while `isUpTask` is
     * still true, so it shows the upgrade rule.
     */
    class CustomUpDataPopupOk extends CenterPopupView {
        public CustomUpDataPopupOk(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.public_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            TextView tv_dialog_title = findViewById(R.id.tv_dialog_title);
            tv_dialog_title.setText("您确定要升级到该任务吗？");
            findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the payment popup before closing this one; CustomPopup reads and then
                    // clears `isUpTask`.
                    isVertifyTask();
                    dismiss();
                }
            });
            findViewById(R.id.tv_dialog_esc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
