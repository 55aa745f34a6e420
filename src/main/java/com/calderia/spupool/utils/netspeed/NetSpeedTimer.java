/*
 * Polls NetSpeed for this app's uid on a java.util.Timer thread and forwards each reading through
 * the given Handler, so the handler's thread receives the result. Delay and period must be set
 * before startSpeedTimer, since later changes apply only on the next start.
 */
package com.calderia.spupool.utils.netspeed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时读取网速: after the delay, then once per period, sends the handler a message with
 * what == NET_SPEED_TIMER_DEFAULT and obj = the speed text from NetSpeed.
 */
public class NetSpeedTimer {

    public static final int NET_SPEED_TIMER_DEFAULT = 101010;

    private final Context mContext;
    private final NetSpeed mNetSpeed;
    private final Handler mHandler;
    private long mDelayTime = 0;
    private long mPeriodTime = 1000;
    private Timer mTimer;

    public NetSpeedTimer(Context context, NetSpeed netSpeed, Handler handler) {
        mContext = context;
        mNetSpeed = netSpeed;
        mHandler = handler;
    }

    public NetSpeedTimer setDelayTime(long delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public NetSpeedTimer setPeriodTime(long periodTime) {
        mPeriodTime = periodTime;
        return this;
    }

    public void startSpeedTimer() {
        // Stopping first means a restart never leaves two timers posting.
        stopSpeedTimer();
        final int uid = mContext.getApplicationInfo().uid;
        mTimer = new Timer();
        // Timer.schedule throws IllegalArgumentException for a negative delay or a period of zero
        // or less.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage();
                message.what = NET_SPEED_TIMER_DEFAULT;
                // getNetSpeed runs on the timer's background thread, not the handler's.
                message.obj = mNetSpeed.getNetSpeed(uid);
                mHandler.sendMessage(message);
            }
        }, mDelayTime, mPeriodTime);
    }

    public void stopSpeedTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
