package com.garmedex.aivideo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.garmedex.aivideo.activity.GlobalActivityHost
import com.garmedex.common.CommonApplication
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IAppInitService
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.global.AppInfo
import com.garmedex.common.global.Global
import com.garmedex.common.widget.CustomSmartHeadView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.lang.ref.WeakReference

/**
 * The application: MMKV (CommonApplication), the crash handler, the page lifecycle callback, WeChat,
 * JPush and every module's IAppInitService hook found through ServiceLoader.
 */
@HiltAndroidApp
class MyApp : Hilt_MyApp() {
    private val lifecycleCallback = AftActivityLifecycleCallback()

    /** Started activities; 0 means the app is in the background. */
    private var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        instance = this
        myapp = this
        // the update's download services build their Intents from it
        Global.application = this
        screenWidth = resources.displayMetrics.widthPixels
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId > 0) statusBarHeight = resources.getDimensionPixelSize(statusBarId)
        // the player's video cache
        AppInfo.cacheAliPlayerVideo = File(cacheDir, "aliPlayerVideo").absolutePath
        // covers and the shooting records of the study pages
        AppInfo.cachePathPic = File(filesDir, "cachePic").apply { mkdirs() }.absolutePath
        AppInfo.cachePathText = File(filesDir, "cacheText").apply { mkdirs() }.absolutePath
        // the videos compiled from drafts (VideoCompositingActivity)
        AppInfo.cachePathVideoSave = File(filesDir, "cacheVideoSave").apply { mkdirs() }.absolutePath
        // the drafts zipped for upload (意见反馈 → 上传草稿)
        AppInfo.zipPath = File(filesDir, "zip").apply { mkdirs() }.absolutePath

        // the app's pull-down header in place of the library's default (none): without a header no refresh layout refreshes
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderWrapper(CustomSmartHeadView(context)) }
        GlobalExceptionHandler.instance.initExceptionHandler(this)
        registerActivityLifecycleCallbacks(lifecycleCallback)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedCount++
                isBackground = false
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount <= 0) isBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            // the screen on top: the draft upload's message and the floating upload window's dialogs go there
            override fun onActivityResumed(activity: Activity) { if (activity is FragmentActivity) GlobalActivityHost.activity = WeakReference(activity) }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        wxapi.registerApp(WX_APP_ID)

        JPushInterface.setDebugMode(BuildConfig.DEBUG)
        JPushInterface.init(this)

        // each module's start-up hook, called on the main thread
        CommonAutoServiceLoader.getClassRouteList(IAppInitService::class.java).forEach {
            it.appCreateInit(true, this)
        }
    }

    override fun getActivityLifecycleCallback(): Application.ActivityLifecycleCallbacks = lifecycleCallback

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"

        lateinit var instance: MyApp
        lateinit var myapp: MyApp
        lateinit var wxapi: IWXAPI
        var screenWidth = 0
        var statusBarHeight = 0
        var isBackground = true

        val sAuthList: MutableLiveData<List<AuthBean>>
            get() = CommonApplication.sAuthList

        @JvmStatic
        fun getApplication(): MyApp = instance
    }
}
