/*
 * Splash screen that chooses, after a 501 ms delay, between the guide screen and a login check.
 * init compares the installed versionCode with a stored lastVersion and posts either GO_GUIDE or
 * GO_HOME to mHandler. The handler then runs goGuide or tryLogin on the main thread. tryLogin
 * opens the main screen when both a cached token and a cached user exist, and otherwise opens
 * login. start offers a separate 3000 ms Timer path that picks the next screen from the stored ID
 * instead. The static instance field points at the live activity between init and onDestroy.
 */
package com.calderia.spupool.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.chat.SealAppContext;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.SharedPreferenceUtil;

import io.rong.imkit.RongIM;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    // 包信息类
    private PackageInfo packageInfo;
    // 本地代码包名称
    private static final String packageName = "com.calderia.spupool";
    // 首次preferences
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    // 启动页延迟跳转的毫秒数
    private static final long SPLASH_DELAY_MILLIS = 501;
    // 跳转首页
    private static final int GO_HOME = 1000;
    // 引导页
    private static final int GO_GUIDE = 1001;

    /**
     * Set in init and cleared in onDestroy only when it still refers to this activity, so a newer
     * instance is not wiped by an older one being destroyed.
     */
    public static StartActivity instance;

    @Override
    protected int setLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        instance = this;
        try {
            // With no PackageManager, init returns before any message is posted, so the screen
            // never moves on by itself.
            if (getPackageManager() == null) {
                return;
            }
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // Reads is_chinese with a default of true and writes back the same value, so on a first
        // launch the preference store ends up holding true explicitly.
        boolean isChinese = SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true);
        if (isChinese) {
            // 中文
            SharedPreferenceUtil.getInstance(mContext).set("is_chinese", true);
        } else {
            // 英文
            SharedPreferenceUtil.getInstance(mContext).set("is_chinese", false);
        }
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        // 当前版本号
        int currentVersion = packageInfo.versionCode;
        // 缓存版本号
        int lastVersion = preferences.getInt("lastVersion", 0);
        // 如果当前版本大于缓存版本
        if (currentVersion > lastVersion) {
            // 首次更新版本，进入引导页
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        }
        // 正常情况下，直接进入软件主页面
        else {
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any still-pending GO_HOME or GO_GUIDE so that neither tryLogin nor goGuide runs
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    // Timer的定义
    Timer timer = null;

    boolean isFirst = true, isFirstIn = false;


    /**
     * Handler bound to the thread that creates the activity, the main thread, so the navigation
     * methods run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    tryLogin();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Both a non-empty token from the "config" preferences and a non-null "MINE" user are needed
     * before the main screen opens; missing either leads to the login screen.
     */
    private void tryLogin() {
        sp = getSharedPreferences("config", MODE_PRIVATE);
        String cacheToken = sp.getString("loginToken", "");
        LoginUserBean cacheUser = (LoginUserBean) SharedPreferenceUtil.getInstance(mContext).get("MINE");

        if (cacheUser != null && !TextUtils.isEmpty(cacheToken)) {
            // The RongIM connection is started with the cached token before navigating, and its
            // callback comes from SealAppContext.
            RongIM.connect(cacheToken, SealAppContext.getInstance().getConnectCallback());
            IntentUtil.gotoActivity(mContext, MainManagerActivity.class, true);
        } else {
            IntentUtil.gotoActivity(mContext, LoginActivity.class, true);
        }
        // The splash is finished in both branches, so back navigation does not return to it.
        finish();
    }

    // 进入引导页面
    private void goGuide() {
        Intent intent = new Intent(mContext, GuideActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses a GuideActivity that is already at the top instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Schedules a one-shot task 3000 ms later on the Timer's background thread rather than through
     * mHandler.
     */
    protected void start() {
        timer = new Timer();
        // 调用 timer.schedule(task,time);其中time毫秒后启动线程task
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling first ends the Timer's thread, because this task is the only one the
                // timer will run.
                stop();
                String id = SharedPreferenceUtil.getInstance(mContext).get("ID", "");
                boolean isChinese = SharedPreferenceUtil.getInstance(mContext).get("is_chinese", true);
                if (isChinese) {
                    // 中文
                    SharedPreferenceUtil.getInstance(mContext).set("is_chinese", true);
                } else {
                    // 英文
                    SharedPreferenceUtil.getInstance(mContext).set("is_chinese", false);
                }
                // Posts the plain string "EVENT_REFRESH_LANGUAGE" on the default EventBus, so
                // subscribers taking a String receive it.
                EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                // An empty stored ID, which is also the default when none was saved, sends the
                // user to the guide; any other ID goes to the main screen.
                if (TextUtils.isEmpty(id)) {
                    finish();
                    Intent intent = new Intent(mContext, GuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    IntentUtil.gotoActivity(mContext, MainManagerActivity.class, true);
                }
            }
        }, 3000);

    }

    private void stop() {
        // 终止计时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
