/*
 * Sends broadcasts by action name to this app only, through one shared instance built from the
 * first context given.
 */
package com.chat.server.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * 发送应用内广播 (按 action)
 */
public class BroadcastManager {

    private static BroadcastManager instance;
    private Context mContext;

    private BroadcastManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void sendBroadcast(String action) {
        // setPackage limits delivery to receivers in this app's own package.
        mContext.sendBroadcast(new Intent(action).setPackage(mContext.getPackageName()));
    }
}
