// Stand-in for the Rong Cloud IM client (io.rong.imlib): no networking, only the members this app calls.
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    /** Result of RongIM.connect(). */
    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of a call that answers a value. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        UNKNOWN,
        RC_NET_UNAVAILABLE,
        RC_CONN_ID_REJECT,
        RC_CONN_USER_BLOCKED,
        RC_DISCONN_KICK
    }
}
