/*
 * Keeps a process-wide stack of open activities so that any code can reach the most recently added
 * one or finish them all. The stack is static and shared through the single instance.
 */
package com.calderia.spupool.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈: BaseActivity 创建时加入, 销毁时移除
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //栈顶页面
    public Activity currentActivity() {
        // Returns null when the stack is empty, otherwise the last activity added.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishAllActivity() {
        // Iterates over a copy, because finishing may lead to removeActivity calls that would
        // change the stack during iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // The stack is emptied at once, even before the finished activities' destroy callbacks
        // run.
        activityStack.clear();
    }
}
