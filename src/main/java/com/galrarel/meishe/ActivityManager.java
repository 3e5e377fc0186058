/*
 * Keeps one shared stack of open activities, held in a static field behind a singleton, so screens
 * can be finished together. Activities are pushed on start and popped to finish them. The bulk
 * methods finish every tracked activity except one, kept either by class or as the top entry, then
 * clear the stack and put that one back.
 */
package com.galrarel.meishe;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityManager {

    private ActivityManager() {
    }

    private static final ActivityManager instance = new ActivityManager();
    private final static Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getActivityManager() {
        return instance;
    }

    private Activity currentActivity() {
        // Returns the most recently pushed entry, or null when the stack is empty.
        return activityStack.empty() ? null : activityStack.lastElement();
    }


    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        if (activity != null) {
            // Finishes the activity first, then drops its first matching entry; a null argument
            // does nothing.
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public void popAllActivityExceptOne(Class<?> activity) {
        Iterator<Activity> it = activityStack.iterator();

        Activity activity_retain = null;
        while (it.hasNext()) {
            Activity act = it.next();
            // Matches the exact runtime class, so subclasses of the given class are finished. If
            // several entries match, only the last one found is kept, and earlier matches leave
            // the stack without being finished.
            if (!act.getClass().equals(activity)) {
                act.finish();
            } else {
                activity_retain = act;
            }
        }
        activityStack.clear();
        if (activity_retain != null) {
            activityStack.add(activity_retain);
        }
    }


    public void removeAllActivityExceptcurrentActivity() {
        Iterator<Activity> it = activityStack.iterator();

        Activity currentActivity = currentActivity();
        while (it.hasNext()) {
            Activity act = it.next();
            if (act != null && act != currentActivity) {
                act.finish();
            }
        }

        activityStack.clear();
        if (currentActivity != null) {
            activityStack.add(currentActivity);
        }
    }

    public boolean isActivityStackEmpty() {
        return activityStack.empty();
    }

    public boolean isContens(Class<?> activity) {
        Iterator<Activity> it = activityStack.iterator();


        while (it.hasNext()) {
            Activity act = it.next();
            if (act.getClass().equals(activity)) {
                return true;
            }
        }
        return false;
    }

}
