/*
 * Registers for the step counter sensor and broadcasts each reading as an int, to this app only.
 * start returns null when the device has no such sensor. Otherwise the returned object must be
 * kept, and stop called on it to unregister.
 */
package com.calderia.spupool.utils;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 计步：从系统计步传感器 (Sensor.TYPE_STEP_COUNTER) 取开机以来的累计步数，广播 "stepNum"（extra "stepNums"）。
 * 主页 (MainManagerActivity) 调用 start(context) 开始，stop() 结束。
 */
public class StepSource implements SensorEventListener {

    private final Context context;
    private final SensorManager manager;

    private StepSource(Context context) {
        this.context = context.getApplicationContext();
        manager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 手机没有计步传感器时返回 null
     */
    public static StepSource start(Context context) {
        // The source is created before the sensor check, but when null is returned nothing has
        // been registered.
        StepSource source = new StepSource(context);
        Sensor sensor = source.manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            return null;
        }
        source.manager.registerListener(source, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        return source;
    }

    public void stop() {
        manager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The reading is a float running total since the last reboot, not steps since start. The
        // cast truncates it, so 1234.0 becomes 1234.
        context.sendBroadcast(new Intent("stepNum").putExtra("stepNums", (int) event.values[0]).setPackage(context.getPackageName()));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
