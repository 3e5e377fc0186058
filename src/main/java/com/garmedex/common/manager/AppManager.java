package com.garmedex.common.manager;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The app's activity stack: activities add themselves when created and remove themselves when
 * destroyed; the last one added is the current one.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity currentActivity() {
        return activityStack.empty() ? null : activityStack.lastElement();
    }

    /** Finishes the current activity. */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    /** Finishes every activity of that class. */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity act = it.next();
            if (act.getClass().equals(cls)) {
                act.finish();
                it.remove();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity act : activityStack) {
            act.finish();
        }
        activityStack.clear();
    }

    /** Finishes all but the activities of that class, which stay in the stack. */
    public void popAllActivityExceptOne(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity act = it.next();
            if (!act.getClass().equals(cls)) {
                act.finish();
                it.remove();
            }
        }
    }
}
