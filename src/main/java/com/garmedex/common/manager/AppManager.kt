package com.garmedex.common.manager

import android.app.Activity
import java.util.Stack

/**
 * The stack of open activities, so that screens can be closed from anywhere (e.g. all but the
 * main host after login, all of them on logout).
 */
class AppManager private constructor() {
    private val activityStack = Stack<Activity>()

    companion object {
        private val sInstance by lazy { AppManager() }

        @JvmStatic
        fun getInstance(): AppManager = sInstance
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity?) {
        activityStack.remove(activity)
    }

    /** The activity opened last, null when none is open. */
    fun currentActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.lastElement()

    /** Finishes the activity opened last. */
    fun finishActivity() {
        currentActivity()?.let { finishActivity(it) }
    }

    fun finishActivity(activity: Activity?) {
        if (activity == null) return
        activityStack.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    /** Finishes every open activity of the given class. */
    fun finishActivity(cls: Class<*>) {
        activityStack.filter { it.javaClass == cls }.forEach { finishActivity(it) }
    }

    /** Finishes every open activity except those of the given class. */
    fun popAllActivityExceptOne(cls: Class<*>) {
        activityStack.filter { it.javaClass != cls }.forEach { finishActivity(it) }
    }

    fun finishAllActivity() {
        activityStack.toList().forEach { if (!it.isFinishing) it.finish() }
        activityStack.clear()
    }
}
