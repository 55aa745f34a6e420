// Stand-in for the step-counter library's notification-click receiver base (no registry serves it).
package com.today.step.lib;

import android.content.BroadcastReceiver;

/** The step counter's notification sends its click to the app's subclass. */
public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
