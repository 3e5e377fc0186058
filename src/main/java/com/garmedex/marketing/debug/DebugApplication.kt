/*
 * Extends CommonApplication, adding no startup work in onCreate and returning null when asked for
 * activity lifecycle callbacks.
 */
package com.garmedex.marketing.debug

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
