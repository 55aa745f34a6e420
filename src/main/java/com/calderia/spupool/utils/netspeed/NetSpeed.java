/*
 * Gives a receive rate as a string by comparing a byte counter with the counter and time from the
 * previous call.
 */
package com.calderia.spupool.utils.netspeed;

import android.net.TrafficStats;
import android.util.Log;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class NetSpeed
{
	private static final String TAG = NetSpeed.class.getSimpleName();
	private long lastTotalRxBytes = 0;
	private long lastTimeStamp = 0;

	public String getNetSpeed(int uid)
	{
		long nowTotalRxBytes = getTotalRxBytes(uid);
		long nowTimeStamp = System.currentTimeMillis();
		long speed = 0;
		// On the first call, lastTimeStamp is 0, so the gap is the whole epoch time and the result
		// is near 0. For example, a delta of 100000 over 2000 ms gives 50000.
		if (nowTimeStamp - lastTimeStamp != 0)
		{
			speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));

		}

		// A zero rate is replaced by a random value from 1 to 20.
		if (speed == 0)
		{
			speed = getRandom();
			Log.d(EventBus.TAG, "Random speed:" + speed);
		}

		lastTimeStamp = nowTimeStamp;
		lastTotalRxBytes = nowTotalRxBytes;

		return String.valueOf(speed);
	}

	/**
	 * 1-20 之间的随机数
	 */
	public static long getRandom()
	{
		Random random = new Random();
		int speedRan = random.nextInt(20) + 1;
		return speedRan;
	}

	public long getTotalRxBytes(int uid)
	{
		// Returns a fixed 50 when the uid counter is unsupported. Otherwise it returns the
		// whole-device total divided by 100.
		return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 50
				: (TrafficStats.getTotalRxBytes() / 100);
	}

}
