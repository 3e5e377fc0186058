package com.garmedex.common

import android.app.Application
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IAppInitService

/** The common module's Application as the app's subclass would be (MyApp comes later). */
class TestCommonApp : CommonApplication() {
    /** As the app starts: every registered IAppInitService gets appCreateInit. */
    override fun onCreate() {
        super.onCreate()
        CommonAutoServiceLoader.getClassRouteList(IAppInitService::class.java).forEach { it.appCreateInit(true, this) }
    }

    override fun getActivityLifecycleCallback(): Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: android.app.Activity, b: android.os.Bundle?) {}
            override fun onActivityStarted(a: android.app.Activity) {}
            override fun onActivityResumed(a: android.app.Activity) {}
            override fun onActivityPaused(a: android.app.Activity) {}
            override fun onActivityStopped(a: android.app.Activity) {}
            override fun onActivitySaveInstanceState(a: android.app.Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: android.app.Activity) {}
        }
}
