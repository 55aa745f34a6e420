// Stand-in for the Rong Cloud IM kit (io.rong.imkit): no networking, only the members this app calls.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Offline IM entry point. connect() answers on the main looper: onSuccess(token) for a
 * non-empty token, onTokenIncorrect() otherwise. User infos are kept in a local map. Messages
 * delivered to the signed-in user are counted per conversation until it is read; unread observers
 * are told the count on the main looper.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    /** Unread messages per conversation type and target id. */
    private final Map<Conversation.ConversationType, Map<String, Integer>> unread = new HashMap<>();
    private final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> unreadObservers = new LinkedHashMap<>();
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

    /** Tells observer the unread count of conversations of these types now and after each change. */
    public synchronized void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        unreadObservers.put(observer, Arrays.asList(types));
        notifyUnread();
    }

    public synchronized void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    /** A message from targetId reaches the signed-in user, as its sender's client sends it. */
    public synchronized void deliver(Conversation.ConversationType type, String targetId) {
        unread.computeIfAbsent(type, t -> new HashMap<>()).merge(targetId, 1, Integer::sum);
        notifyUnread();
    }

    /** The conversation's messages are read: they no longer count. */
    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                       final RongIMClient.ResultCallback<Boolean> callback) {
        if (unread.containsKey(type)) {
            unread.get(type).remove(targetId);
        }
        notifyUnread();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(true);
                }
            });
        }
    }

    private void notifyUnread() {
        for (final Map.Entry<IUnReadMessageObserver, List<Conversation.ConversationType>> entry : unreadObservers.entrySet()) {
            int sum = 0;
            for (Conversation.ConversationType type : entry.getValue()) {
                if (unread.containsKey(type)) {
                    for (int count : unread.get(type).values()) {
                        sum += count;
                    }
                }
            }
            final int total = sum;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    entry.getKey().onCountChanged(total);
                }
            });
        }
    }
}
