/*
 * Application that keeps CommonApplication's onCreate unchanged and registers no activity
 * lifecycle callback by returning null.
 */
package com.garmedex.college.debug

import android.app.Application
import com.garmedex.common.CommonApplication

class DebugApplication : CommonApplication() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun getActivityLifecycleCallback(): Application.ActivityLifecycleCallbacks? = null
}
