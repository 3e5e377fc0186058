/*
 * Extends CommonApplication, runs only the inherited onCreate, and returns null when asked for
 * activity lifecycle callbacks.
 */
package com.garmedex.template.debug

import android.app.Application

import com.garmedex.common.CommonApplication

class DebugApplication : CommonApplication() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun getActivityLifecycleCallback(): Application.ActivityLifecycleCallbacks? {
        return null
    }
}
