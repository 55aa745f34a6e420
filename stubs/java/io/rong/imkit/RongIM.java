// Stand-in for the Rong Cloud IM kit (io.rong.imkit): no networking, only the members this app calls.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * Offline IM entry point. connect() answers on the main looper: onSuccess(token) for a
 * non-empty token, onTokenIncorrect() otherwise. User infos are kept in a local map.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private Context appContext;

    private RongIM() {
    }

    public static void init(Context context) {
        INSTANCE.appContext = context == null ? null : context.getApplicationContext();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    // No server: the token stands for the user id.
                    callback.onSuccess(token);
                }
            }
        });
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            synchronized (userInfoCache) {
                userInfoCache.put(userInfo.getUserId(), userInfo);
            }
        }
    }
}
