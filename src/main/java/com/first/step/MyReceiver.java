/*
 * Broadcast receiver that brings the app forward. If the application object reports it is not in
 * the foreground when a broadcast arrives, it starts MainManagerActivity.
 */
package com.first.step;

import android.content.Context;
import android.content.Intent;

import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.ui.MainManagerActivity;
import com.today.step.lib.BaseClickBroadcast;

public class MyReceiver extends BaseClickBroadcast {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context must be an AppApplication, or this cast throws
        // ClassCastException.
        AppApplication tsApplication = (AppApplication) context.getApplicationContext();
        if (!tsApplication.isForeground()) {
            Intent mainIntent=new Intent(context,MainManagerActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP
            // removes activities stacked above an existing MainManagerActivity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        }
    }

}
