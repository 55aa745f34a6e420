/*
 * Gives every screen a common lifecycle. onCreate applies the saved language, joins the AppManager
 * stack, sets the subclass layout, binds views, registers for events and only then calls init.
 * onDestroy cancels the countdown, unregisters and leaves the stack. Every live screen receives
 * the same events, so handlers meant to act once first check that they are the top screen.
 */
package com.calderia.spupool.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.ExitBean;
import com.calderia.spupool.bean.OperatingFrequencyBean;
import com.calderia.spupool.bean.TokenPastDue;
import com.calderia.spupool.ui.LoginActivity;
import com.calderia.spupool.utils.AppManager;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * 所有页面的基类: 设置布局、绑定控件、语言、页面栈、事件和验证码倒计时
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    protected Activity activity;
    //页面上有获取验证码的倒计时按钮
    public boolean isHaveTimerButton;
    //倒计时时按钮背景变淡
    public boolean isSetBackground;
    //正在拍照/选图
    public boolean isPhoto;

    private CountDownTimer countDownTimer;

    protected abstract int setLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        // Set before setContentView so the layout inflates with strings in the chosen language.
        applyLanguage(this);
        AppManager.getAppManager().addActivity(this);
        setContentView(setLayout());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Last, so subclasses can use bound views and already receive events inside init.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTime();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
    }

    //按 is_chinese 设置界面语言 (聊天页面的基类也用)
    public static void applyLanguage(Context context) {
        // A missing key counts as Chinese, so a fresh install starts in simplified Chinese.
        boolean isChinese = SharedPreferenceUtil.getInstance(context).get("is_chinese", true);
        Locale locale = isChinese ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Pushes a configuration only when the locale differs, so a screen already in the right
        // language skips the update.
        if (!locale.equals(config.locale)) {
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    //切换语言后重建页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(String event) {
        // Every registered screen gets each posted String; only this value acts, and each live
        // screen recreates itself in the new language.
        if ("EVENT_REFRESH_LANGUAGE".equals(event)) {
            applyLanguage(this);
            recreate();
        }
    }

    //操作过于频繁, 由栈顶页面提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperatingFrequency(OperatingFrequencyBean bean) {
        // All registered screens get the event, so only the top one shows the toast and the user
        // sees it once.
        if (AppManager.getAppManager().currentActivity() == this) {
            ToolToast.showToast(mContext, getString(R.string.click_fast));
        }
    }

    //账号在别处登录 (2222) 或登录超时 (222): 由栈顶页面回到登录页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(ExitBean bean) {
        backToLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenPastDue(TokenPastDue bean) {
        backToLogin();
    }

    private void backToLogin() {
        // Of all screens receiving the event, only the top one clears the stack and opens the
        // login screen, so it opens once.
        if (AppManager.getAppManager().currentActivity() == this) {
            AppManager.getAppManager().finishAllActivity();
            IntentUtil.gotoActivity(mContext, LoginActivity.class, false);
        }
    }

    //获取验证码后开始60秒倒计时
    public void startTimer(final TextView textView) {
        // Stops and restores any earlier countdown first, so two timers never write into buttons
        // at once.
        stopTime();
        final CharSequence text = textView.getText();
        textView.setEnabled(false);
        if (isSetBackground && textView.getBackground() != null) {
            // Half opacity while counting down; onFinish sets it back to full.
            textView.getBackground().setAlpha(128);
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 42,700 ms left shows "42s".
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
                if (isSetBackground && textView.getBackground() != null) {
                    textView.getBackground().setAlpha(255);
                }
            }
        };
        countDownTimer.start();
    }

    public void stopTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // cancel alone skips onFinish; calling it directly puts the saved text back and
            // re-enables the button.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    public Drawable getDrawableById(int id) {
        return ContextCompat.getDrawable(this, id);
    }

    //输入交易密码, 需要的页面重写
    public void showPasswordDialog() {
    }
}
