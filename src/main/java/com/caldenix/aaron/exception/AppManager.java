/*
 * Singleton stack of open activities: screens add and remove themselves, and finishAllActivity or
 * AppExit finishes every one still open and empties the stack.
 */
package com.caldenix.aaron.exception;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open screens of the older versions so that leaving the app can close them all.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy so the stack may change while activities finish; ones already
        // finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards, so the stack is empty even for activities that never removed
        // themselves.
        activityStack.clear();
    }

    public void AppExit() {
        finishAllActivity();
    }
}
