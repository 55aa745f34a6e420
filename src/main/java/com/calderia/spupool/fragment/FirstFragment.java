/*
 * Drives a home screen that shows today's and total balances, a liveness value, a step dashboard
 * and a rotating banner of three local images. Values are first painted from the last cached home
 * response stored in LitePal. A POST to Path.CHAT_FINDINDEX then runs, and a successful reply
 * replaces that cache and refreshes the views. Step broadcasts raise the shared currentNum
 * counter, which is saved against a raw-total baseline, drawn on the dashboard and sent to
 * Path.UPDATE_SUGAR_TASK. The receiver is registered in onStart and unregistered in onStop, and
 * steps count only after isLoding has been set by a first successful load.
 */
package com.calderia.spupool.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chat.server.broadcast.BroadcastManager;
import com.talnoro.CBViewHolderCreator;
import com.talnoro.ConvenientBanner;
import com.talnoro.OnItemClickListener;
import com.first.bean.FirstInfo;
import com.first.bean.LocalImageHolderView;
import com.first.ui.activity.ClubActivity;
import com.first.ui.activity.EventActivity;
import com.first.ui.activity.SchoolBusinessActivity;
import com.first.ui.activity.TaskActivity;
import com.first.ui.activity.TeamActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calderia.spupool.Manifest;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.DataSupPublic;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.StepDb;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.ui.LoginActivity;
import com.calderia.spupool.utils.AppManager;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.DashboardView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.pay.utils.TimeZoneUtils;
import com.yolanda.nohttp.rest.Request;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 首页
 */
public class FirstFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.dashboard_view)
    DashboardView dashboard_view;
    @BindView(R.id.tv_spu)
    TextView tv_spu;
    @BindView(R.id.tv_liveness)
    TextView tv_liveness;
    @BindView(R.id.top_bar_back)
    ImageView top_bar_back;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.img_lever)
    ImageView img_lever;
    @BindView(R.id.tv_spu_num)
    TextView tv_spu_num;
    @BindView(R.id.scroll_view)
    PullToRefreshScrollView scroll_view;
    /**
     * Last baseline read back in upDataStep: the raw step total stored under the step key,
     * together with its save time in milliseconds.
     */
    private StepDb stepDb;
    /**
     * Step count shown on the dashboard and reported to the server; getData only ever raises it to
     * the server's todayStep, and upDataStep adds raw deltas to it.
     */
    int currentNum;
    /**
     * True until the first successful home response is applied; the isFirst broadcast sets it back
     * so the next response redraws the dashboard, re-reads hasTask and reports steps again.
     */
    private boolean isFirst = true;
    private static String TAG = FirstFragment.class.getSimpleName();
    private BroadcastReceiver mReceiver;
    /**
     * Gate for upDataStep: step broadcasts do nothing until a first successful getData sets this,
     * so no delta is added before the server's count is known.
     */
    private boolean isLoding;
    /**
     * Drawable ids for the banner, filled by loadTestDatas before setPages receives the list.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.first_fragment;
    }

    /**
     * Set only in the first-load branch of getData: true when the response has a non-empty head
     * image. It picks the tasklever extra when img_lever is tapped.
     */
    private boolean hasTask;

    /**
     * Order matters: the banner and pull listener are set up before getHomeLitalData, which paints
     * cached values and then starts the network request. The location label keeps its placeholder
     * until an aMapLocation broadcast supplies the city.
     */
    @Override
    protected void init() {
        topbar_title.setText("首页");
        top_bar_next.setText("定位中");
        top_bar_back.setImageResource(R.mipmap.img_first_scan);
        Drawable drawableimg = getResources().getDrawable(R.mipmap.img_first_local);
        drawableimg.setBounds(0, 0, drawableimg.getMinimumWidth(), drawableimg.getMinimumHeight());
        top_bar_next.setCompoundDrawables(drawableimg, null, null, null);
        getBanner();
        intRefreshScrollView();
        getHomeLitalData();
    }


    /**
     * Each pull-down gesture reissues the home request; both onSucceed2 and onFailed2 end the
     * refresh animation.
     */
    private void intRefreshScrollView() {
        scroll_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getData();
            }
        });


    }

    /**
     * 获取banner
     */
    private void getBanner() {
        loadTestDatas();
        //本地图片例子
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages)
                .setPageIndicator(new int[]{R.drawable.guide_shape, R.drawable.guide_shape_no})
                .setOnItemClickListener(this);
    }

    /**
     * Appends ids for the names img_first_1 to img_first_3 through Util.getResId; each call adds
     * three more entries to the shared list.
     */
    private void loadTestDatas() {
        //本地图片集合
        for (int position = 1; position < 4; position++)
            localImages.add(Util.getResId("img_first_" + position, R.drawable.class));
    }

    /**
     * 通过文件名获取资源id 例子：getResId("icon", R.drawable.class);
     * 找不到时返回 -1
     */
    public static int getResId(String variableName, Class<?> c) {

        // getDeclaredField finds only fields declared on c itself, and for a static field, such as
        // those in generated R classes, the argument passed to getInt is ignored. Any failure,
        // such as an unknown name, prints the stack trace and yields -1.
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The banner auto-advances every 3000 ms only while the fragment is resumed; onPause stops it
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        convenientBanner.stopTurning();
    }


    /**
     * 首页列表数据
     */
    private void getHomeLitalData() {
        // Reads cached home responses for the current user, and when several rows match, the last
        // one in the returned list is used. Rendering the cache before the network call gives the
        // screen values even when the request fails.
        List<DataSupPublic> list = LitePal.where("parentmodel=? and persionid=?", "首页统计", SharedPreferenceUtil.getUserId()).find(DataSupPublic.class);
        if (!Util.isEmpty(list)) {
            Gson gson = new Gson();
            FirstInfo firstInfo = gson.fromJson(list.get(list.size() - 1).getJson(), FirstInfo.class);
            FirstInfo.DataBean data = firstInfo.getData();
            double todayCandy = data.getTodayCandy();
            tv_spu.setText(String.valueOf(todayCandy));
            tv_liveness.setText(String.valueOf(data.getLiveness()));
            if (!Util.isEmpty(data.getHeadImage())) {
                Glide.with(mContext).load(data.getHeadImage()).apply(ImageUtil.options).into(img_lever);
            } else {
                img_lever.setImageResource(R.mipmap.img_first_walk);
            }
            // Totals of 10000 or more are shown in units of 万, truncated to two decimals: 123456
            // becomes 12.3456, then 12.34, displayed as 12.34万. A total of 9999 is shown as
            // 9999.0.
            double numAll = data.getCandy();
            if (numAll >= 10000) {
                double num = numAll / 10000;
                tv_spu_num.setText(String.valueOf(new BigDecimal(num).setScale(2, BigDecimal.ROUND_DOWN).doubleValue()) + "万");
            } else {
                tv_spu_num.setText(String.valueOf(numAll));
            }
        }
        // A live request follows whether or not a cache row was found.
        getData();
    }

    /**
     * 首页数据
     */
    private void getData() {
        /**
         * userId
         * 用户id
         */

        new AsyncRequest(mContext, 1000, Path.CHAT_FINDINDEX) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String json, ResponseBean response) {
                if (!Util.isEmpty(json)) {
                    // Line breaks are removed, and up to the first 12 characters are compared with
                    // two HTML openings of exactly that length. An HTML page returned instead of
                    // JSON is therefore skipped without parsing, and the refresh is still
                    // completed below.
                    String stripped = json.replaceAll("\r|\n", "");
                    String substring = stripped.substring(0, Math.min(12, stripped.length()));
                    if (substring.endsWith("<html><body>") || substring.endsWith("<!DOCTYPE HT")) {

                    } else {
                    try {
                        Gson gson = new Gson();
                        FirstInfo firstInfo = gson.fromJson(json, FirstInfo.class);
                        // Only status 200 replaces the cache and updates the views; other statuses
                        // and any parse or runtime exception leave the screen as it was.
                        if (firstInfo.getStatus() == 200) {
                            //删除首页参杂数据
                            LitePal.deleteAll(DataSupPublic.class, "parentmodel=? and persionid=?", "首页统计", SharedPreferenceUtil.getUserId());
                            // Deleting before saving keeps one cached row per user. saveThrows
                            // throws on a failed save; the catch below absorbs it, and the old row
                            // is already gone by then.
                            DataSupPublic zuJiDaSu2 = new DataSupPublic();
                            zuJiDaSu2.setJson(json);
                            //登录后切换用户的 ID
                            zuJiDaSu2.setPersionId(SharedPreferenceUtil.getUserId());
                            zuJiDaSu2.setParentModel("首页统计");
                            zuJiDaSu2.saveThrows();
                            FirstInfo.DataBean data = firstInfo.getData();
                            if (!Util.isEmpty(data.getTodayStep())) {
                                // currentNum only moves up: with currentNum 4800, a server value
                                // of 5000 sets it to 5000, while 4000 or 0 leaves it at 4800. A
                                // non-numeric todayStep throws NumberFormatException, which skips
                                // the rest of this response.
                                if ((Integer.parseInt(data.getTodayStep()) != 0) && Integer.parseInt(data.getTodayStep()) >= currentNum) {
                                    currentNum = Integer.parseInt(data.getTodayStep());
                                }
                            }
                            double todayCandy = data.getTodayCandy();
                            tv_spu.setText(String.valueOf(todayCandy));
                            tv_liveness.setText(String.valueOf(data.getLiveness()));
                            double numAll = data.getCandy();
                            if (numAll >= 10000) {
                                double num = numAll / 10000;
                                tv_spu_num.setText(String.valueOf(new BigDecimal(num).setScale(2, BigDecimal.ROUND_DOWN).doubleValue()) + "万");
                            } else {
                                tv_spu_num.setText(String.valueOf(numAll));
                            }
                            // Runs once per isFirst cycle: it enables step counting, draws the
                            // dashboard and reports the count. Clearing isFirst before UpdateSugar
                            // matters, because a successful sugar update calls getData again,
                            // which would otherwise report the steps again in an endless cycle.
                            if (isFirst) {
                                isLoding = true;
                                isFirst = false;
                                dashboard_view.setRealTimeValue(currentNum);
                                if (!Util.isEmpty(data.getHeadImage())) {
                                    hasTask = true;
                                    Glide.with(mContext).load(data.getHeadImage()).apply(ImageUtil.options).into(img_lever);
                                } else {
                                    hasTask = false;
                                    img_lever.setImageResource(R.mipmap.img_first_walk);
                                }
                                UpdateSugar(currentNum);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                 }
                }
                // The refresh is completed whether the body was empty, HTML, a non-200 status or a
                // parsing failure.
                if (scroll_view != null) {
                    scroll_view.onRefreshComplete();
                }
            }

            @Override
            public void onFailed2(int what, String diyExceptionCode) {
                if (scroll_view != null) {
                    scroll_view.onRefreshComplete();
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> addParam) {
                // With no stored user id, the session is torn down instead of sending the id.
                // Preferences and every DataSupPublic and LocationDataSup row are deleted, an EXIT
                // broadcast is sent, all activities tracked by AppManager are finished, and
                // LoginActivity is opened.
                if (Util.isEmpty(SharedPreferenceUtil.getUserId())) {
                    SharedPreferenceUtil.getInstance(mContext).clear();
                    LitePal.deleteAll(DataSupPublic.class);
                    LitePal.deleteAll(LocationDataSup.class);
                    BroadcastManager.getInstance(mContext).sendBroadcast("EXIT");
                    AppManager.getAppManager().finishAllActivity();
                    IntentUtil.gotoActivity(mContext, LoginActivity.class,false);

                } else {
                    addParam.add("userId", SharedPreferenceUtil.getUserId());
                }
            }
        }.executePostHeadRequest();
    }

    @Override
    protected void initParams(Bundle bundle) {

    }

    /**
     * Every id listed here needs a matching case in the switch. top_back_bg opens the
     * in-development popup rather than a scanner.
     */
    @OnClick({R.id.img_first_event_click, R.id.tv_first_task, R.id.tv_first_event, R.id.tv_first_team, R.id.tv_first_club, R.id.tv_first_shcoolbusiness, R.id.img_lever, R.id.top_back_bg})
    public void onClick(View v) {
        switch (v.getId()) {
            //扫码
            case R.id.top_back_bg:
                new XPopup.Builder(mContext)
                        .asCustom(new CustomPopupPay(mContext))
                        .show();
                break;
            //任务
            case R.id.tv_first_task:
                Bundle bundle = new Bundle();
                bundle.putInt("tasklever", 0);
                IntentUtil.gotoActivity(mContext, TaskActivity.class, bundle, false);
                break;
            //活动
            case R.id.tv_first_event:
                IntentUtil.gotoActivity(mContext, EventActivity.class,false);

                break;
            //团队
            case R.id.tv_first_team:
                IntentUtil.gotoActivity(mContext, TeamActivity.class, false);
                break;
            //部落
            case R.id.tv_first_club:
                IntentUtil.gotoActivity(mContext, ClubActivity.class, false);
                break;
            //校园
            case R.id.tv_first_shcoolbusiness:
                IntentUtil.gotoActivity(mContext, SchoolBusinessActivity.class,false);
                break;
            // tasklever is 1 when the first load saw a head image and 0 otherwise, while
            // tv_first_task always passes 0.
            case R.id.img_lever:
                Bundle bundles = new Bundle();
                if (hasTask) {
                    bundles.putInt("tasklever", 1);
                } else {
                    bundles.putInt("tasklever", 0);
                }
                IntentUtil.gotoActivity(mContext, TaskActivity.class, bundles, false);
                break;
            case R.id.img_first_event_click:
                IntentUtil.gotoActivity(mContext, EventActivity.class, false);
                break;

        }
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Each start issues a fresh home request and registers a new receiver instance. The matching
     * unregister is in onStop, so the two calls stay paired across start and stop cycles.
     */
    @Override
    public void onStart() {
        super.onStart();
        getData();
        registerReciver();
    }

    /**
     * 注册广播
     */
    private void registerReciver() {
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        // Actions handled by MyBroadcast: raw step totals, a reset of isFirst, and the located
        // city name.
        myIntentFilter.addAction("stepNum");
        myIntentFilter.addAction("isFirst");
        myIntentFilter.addAction("aMapLocation");
        if (mContext != null) {
            // Only senders holding the app's signature permission reach the receiver, so another
            // app cannot forge a step count.
            mContext.registerReceiver(mReceiver, myIntentFilter, Manifest.permission.APP_BROADCAST, null);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * mStepSum is a raw running total from the step broadcast, compared with the stored baseline.
     * If the baseline is larger, the source is taken to have restarted, so the old baseline is
     * dropped without adding steps. Otherwise the difference is added: baseline 1200, incoming
     * 1250 and currentNum 3000 give 3050.
     */
    private void upDataStep(int mStepSum) {
        if (isLoding) {
            List<DataSupPublic> list = LitePal.where("parentmodel=? and persionid=?", "首页计步", SharedPreferenceUtil.getUserId()).find(DataSupPublic.class);
            if (!Util.isEmpty(list)) {
                Gson gson = new Gson();
                stepDb = gson.fromJson(list.get(0).getJson(), StepDb.class);
                if (stepDb.getStep() > mStepSum) {
                    //手机健康数据 与 App 写入数据库数据不同  删除以前数据  重新记步
                    LitePal.deleteAll(DataSupPublic.class, "parentmodel=? and persionid=?", "首页计步", SharedPreferenceUtil.getUserId());
                } else {
                    currentNum = (mStepSum - stepDb.getStep()) + currentNum;
                }
            }
            if (!Util.isEmpty(dashboard_view)) {
                dashboard_view.setRealTimeValue(currentNum);
            }
            //重新更新数据
            LitePal.deleteAll(DataSupPublic.class, "parentmodel=? and persionid=?", "首页计步", SharedPreferenceUtil.getUserId());
            // The incoming total then becomes the only baseline row for this user, saved with the
            // current time in milliseconds, so the next broadcast adds only the steps taken since
            // this one.
            HashMap<String, Object> map = new HashMap<>();
            map.put("step", mStepSum);
            map.put("time", new Date().getTime());
            String toJson = new Gson().toJson(map);
            DataSupPublic zuJiDaSu2 = new DataSupPublic();
            zuJiDaSu2.setJson(toJson);
            zuJiDaSu2.setPersionId(SharedPreferenceUtil.getUserId());
            zuJiDaSu2.setParentModel("首页计步");
            zuJiDaSu2.saveThrows();
            // A zero count is not sent to the server.
            if (currentNum != 0) {
                UpdateSugar(currentNum);
            }
        }
    }

    /**
     * Sends the request only when TimeZoneUtils.isEffectiveDate returns false for the current time
     * against the bounds 22:50:00 and 24:00:00. All three are parsed as clock times on the same
     * base date. SimpleDateFormat is lenient by default, so 24:00:00 rolls over to midnight of the
     * next day rather than failing to parse.
     */
    private void UpdateSugar(int step) {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int starttime = hour * 60 + m;
        int endtime = 24 * 60 + m;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(new Date());
        final String format = "HH:mm:ss";
        try {
            Date nowTime = new SimpleDateFormat(format).parse(time);
            String time2 = "22" + ":" + "50" + ":" + "00";
            Date startTime = new SimpleDateFormat(format).parse(time2);
            //截至时间
            String time3 = "24" + ":" + "00" + ":" + "00";
            Date endTime = new SimpleDateFormat(format).parse(time3);
            boolean effectiveDate = TimeZoneUtils.isEffectiveDate(nowTime, startTime, endTime);
            if (!effectiveDate) {
                System.out.println("在外围内");
                new AsyncRequest(mContext, 1000, Path.UPDATE_SUGAR_TASK) {
                    @Override
                    public void onStart2(int what) {

                    }

                    @Override
                    public void onSucceed2(int what, String json, ResponseBean response) {
                        Log.e("sugar", json.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(json.toString());
                            int status = jsonObject.getInt("status");
                            final String data = jsonObject.getString("data");

                            // On status 200 the home data is fetched again so the totals reflect
                            // the update. A missing status or data key throws JSONException, which
                            // is only printed.
                            if (status == 200) {
                                Log.e("updateSugar", data);
                                FirstFragment.this.getData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed2(int what, String diyExceptionCode) {

                    }

                    @Override
                    public void onFinish2(int what) {

                    }

                    @Override
                    public void add2(Request<String> addParam) {
                        addParam.add("userId", SharedPreferenceUtil.getUserId()); //用户id
                        // step is the value captured when UpdateSugar was called, not the live
                        // currentNum at the time the request is built.
                        addParam.add("step", step);
                    }
                }.executePostHeadRequest();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * 广播接收
     */
    class MyBroadcast extends BroadcastReceiver {

        /**
         * Receivers registered this way run on the main thread, so views can be updated directly.
         * stepNum expects the intent to carry extras holding stepNums. isFirst only flips the
         * flag, which takes effect on the next successful getData.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "stepNum":
                    int stepNums = intent.getExtras().getInt("stepNums");
                    upDataStep(stepNums);
                    break;
                case "isFirst":
                    isFirst = true;
                    break;
                // The city text replaces the placeholder set in init.
                case "aMapLocation":
                    String city = intent.getStringExtra("city");
                    if (!Util.isEmpty(top_bar_next)) {
                        top_bar_next.setText(city);

                    }
                    break;
            }

        }
    }

    /**
     * 功能开发中提示弹窗
     */
    class CustomPopupPay extends CenterPopupView {

        public CustomPopupPay(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.public_dialog;
        }

        /**
         * Reuses the shared dialog layout to show the in-development message. The cancel button is
         * hidden, so only the confirm button stays visible, and it closes the popup.
         */
        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            TextView tv_dialog_message = (TextView) findViewById(R.id.tv_dialog_title);
            tv_dialog_message.setText("功能开发中");
            findViewById(R.id.tv_dialog_esc).setVisibility(View.GONE);
            findViewById(R.id.tv_dialog_ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }


}
