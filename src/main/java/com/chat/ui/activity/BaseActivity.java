/*
 * Base activity for chat screens: it runs a request code on a shared background pool and delivers
 * the outcome on the main thread. Subclasses override doInBackground to do the blocking work, with
 * the SealAction created in onCreate at hand, and override onSuccess or onFailure to handle the
 * result.
 */
package com.chat.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.chat.server.SealAction;
import com.chat.server.network.http.HttpException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 聊天页面基类：request 在后台线程调用 doInBackground，结果回到主线程 onSuccess / onFailure
 */
public class BaseActivity extends Activity {

    /** 请求失败 */
    public static final int REQUEST_ERROR = -1;
    /**
     * One cached pool for all chat activities; it creates threads as needed and reuses them when
     * idle.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    protected Context mContext;
    protected SealAction action;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread request is
     * called from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language is applied before the context and SealAction are set up.
        com.calderia.spupool.base.BaseActivity.applyLanguage(this);
        mContext = this;
        action = new SealAction(mContext);
    }

    /**
     * 本基类没有自己的标题栏，页面使用各自布局里的标题栏
     */
    public void setHeadVisibility(int visibility) {
    }

    public void request(final int requestCode) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // id is always passed as null from here.
                    final Object result = doInBackground(requestCode, null);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Results for an activity that is finishing are dropped, so callbacks
                            // never touch a closing screen.
                            if (!isFinishing()) {
                                onSuccess(requestCode, result);
                            }
                        }
                    });
                } catch (final HttpException e) {
                    // Only HttpException turns into onFailure with REQUEST_ERROR; any other
                    // exception ends the worker task with no callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                onFailure(requestCode, REQUEST_ERROR, e);
                            }
                        }
                    });
                }
            }
        });
    }

    public Object doInBackground(int requestCode, String id) throws HttpException {
        // The default returns null, so a subclass that does not override it gets onSuccess with a
        // null result.
        return null;
    }

    public void onSuccess(int requestCode, Object result) {
    }

    public void onFailure(int requestCode, int state, Object result) {
    }
}
