/*
 * Keeps one process-wide holder of the application context and hands out a logging callback for
 * reconnecting. init must run before getInstance, which returns null until then; later init calls
 * are ignored.
 */
package com.chat;

import android.content.Context;
import android.util.Log;

import io.rong.imlib.RongIMClient;

/**
 * 融云的全局回调 (连接状态)
 */
public class SealAppContext {

    private static final String TAG = "SealAppContext";
    private static SealAppContext instance;
    /**
     * Always the application context, so holding it statically does not retain an activity.
     */
    private final Context context;

    private SealAppContext(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new SealAppContext(context.getApplicationContext());
        }
    }

    public static SealAppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /** 用缓存的 token 重连时的回调 */
    public RongIMClient.ConnectCallback getConnectCallback() {
        // Builds a fresh callback object on each call; all three outcomes are only logged, so
        // nothing retries or reports a bad token.
        return new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                Log.d(TAG, "connected: " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "connect error: " + errorCode);
            }
        };
    }
}
