/*
 * Starts the app's shared services once per process. It sets the static context and instance
 * first, then initializes NoHttp, Fresco, LitePal, the preference store, and the Rong chat SDK
 * with its app context. It also counts started activities so isForeground can tell whether any
 * screen is visible.
 */
package com.calderia.spupool.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.yolanda.nohttp.NoHttp;

import com.chat.SealAppContext;

import io.rong.imkit.RongIM;

import org.litepal.LitePal;

/**
 * 应用入口: 初始化网络、图片、数据库、偏好设置和聊天
 */
public class AppApplication extends Application {

    public static Context context;
    private static AppApplication instance;
    //前台页面数
    private int startedActivities;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library calls so anything asking getInstance() afterwards gets this
        // object; WXShareManager builds its SDK object from it.
        instance = this;
        context = getApplicationContext();
        NoHttp.initialize(this);
        Fresco.initialize(this);
        LitePal.initialize(this);
        SharedPreferenceUtil.getInstance(this);
        RongIM.init(this);
        SealAppContext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When one screen opens another, the new one starts before the old one stops, so
                // the count runs 1, 2, 1 and never touches 0 mid-switch.
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    //应用是否在前台
    public boolean isForeground() {
        return startedActivities > 0;
    }
}
