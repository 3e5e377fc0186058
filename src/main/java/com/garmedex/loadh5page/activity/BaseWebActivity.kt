/*
 * Hosts a WebFragment, reading its URL from the PARAM_URL intent extra and sending back presses
 * into the WebView history before leaving. File-chooser results go to the fragment's uploadFiles
 * callback, and the EasyPermissions results go to the success and failure callbacks stored by
 * checkPermission. A view model's isLoading drives one shared loading dialog. It also records app
 * use time in MMKV: onStart saves a begin time, then onStop and a three-minute timer write
 * begin-to-end entries keyed by begin millis, and checkAndUploadUseDuration reports them one at a
 * time. Subclasses must supply activityExecuteCommand.
 */
package com.garmedex.loadh5page.activity

import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.base.ui.widget.LoadingDialog
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.network.MMKVUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

abstract class BaseWebActivity : FragmentActivity(), EasyPermissions.PermissionCallbacks {

    var url: String? = null
    var fragment: WebFragment? = null

    private var callbackSuccess: (() -> Unit)? = null
    private var callbackFailed: ((List<String>) -> Unit)? = null

    var isBackground = false

    private var isInit = true

    private var timerDisposable: Disposable? = null

    /**
     * ViewModelProvider scopes the instance to this activity, so the same class gives back the
     * same view model; each call also registers a loading observer through initTools.
     */
    fun <VM : BaseViewModel> createViewModel(clazz: Class<VM>): VM {
        val mViewModel: VM = ViewModelProvider(this).get(clazz)
        initTools(mViewModel)
        return mViewModel
    }

    fun initTools(mViewModel: BaseViewModel) {
        // If registering the observer throws, the error is only logged and the view model is still
        // usable without the automatic loading dialog.
        try {
            mViewModel.let {
                // The observer follows this activity's lifecycle, so a true value shows the dialog
                // and a false value hides it only while the activity is started.
                it.isLoading.observe(this, androidx.lifecycle.Observer { aBoolean: Boolean ->
                    if (aBoolean) loading() else dismiss()
                })
            }
        } catch (e: java.lang.Exception) {
            Log.e("xx", "初始化会获取不到==" + e.localizedMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        url = intent.getStringExtra(PARAM_URL)
    }

    fun resetImmersionBar(@ColorRes colorRes: Int, isDarkFont: Boolean) {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(colorRes)
            .statusBarDarkFont(isDarkFont)
            .init()
    }

    override fun onBackPressed() {
        // Steps back through the page history first; the activity closes normally only when there
        // is no fragment, no WebView or no history left.
        if (fragment?.webView?.canGoBack() == true) {
            fragment?.webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result on REQUEST_FILE passes the single picked Uri, while any other result code
        // sends null to cancel the pending chooser. Each delivery clears uploadFiles so the
        // callback is used once. An OK result with no Uri leaves the callback as it is.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_FILE -> {
                    val result: Uri? = data?.data
                    if (result != null) {
                        fragment?.uploadFiles?.onReceiveValue(arrayOf(result))
                        fragment?.uploadFiles = null
                    }
                }
            }
        } else {
            fragment?.uploadFiles?.onReceiveValue(null)
            fragment?.uploadFiles = null
        }
    }

    //全屏展示时隐藏其他视图
    open fun fullHideView() {}

    //全屏退出时显示视图
    open fun fullShowView() {}

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    //权限通过后 默认操作
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    //权限失败操作
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Passes the refused permissions to the failure callback stored by checkPermission;
        // nothing happens if none was stored.
        callbackFailed?.invoke(perms)
    }

    /**
     * EasyPermissions calls this annotated method once every permission asked for with
     * RC_PERMISSION is granted, so success is reported here and not in onPermissionsGranted.
     */
    @AfterPermissionGranted(RC_PERMISSION)
    fun allGranted() {
        callbackSuccess?.invoke()
    }

    /**
     * Only stores the callbacks, so it must be called before permissionCheckTurn, or the results
     * reach no callback.
     */
    open fun checkPermission(success: () -> Unit, failed: (List<String>) -> Unit) {
        callbackSuccess = success
        callbackFailed = failed
    }

    // 具体项目中权限的获取检测
    fun permissionCheckTurn(arrayOf: Array<String>) {
        // 判断Android版本是否不低于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If all permissions are already held, success fires at once. Otherwise a request goes
            // out with a rationale, and the answer comes back through onRequestPermissionsResult.
            // Below API 23 permissions are granted at install, so success fires directly.
            if (EasyPermissions.hasPermissions(this, *arrayOf)) {
                // 权限都申请了
                callbackSuccess?.invoke()
            } else {

                //没有授权，编写申请权限代码
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, RC_PERMISSION, *arrayOf).setRationale("操作需要权限")
                        .build()
                )
            }
        } else {
            // 执行相应的权限申请后的操作
            callbackSuccess?.invoke()
        }
    }


    /**
     * 是否开启新的播放器
     */
    open fun getIsNewPlayer(): Boolean? {
        return true
    }

    /**
     * 发布者ID
     */
    open val authorId: String?
        get() = ""

    /**
     * token
     */
    open fun getToken(): String? {
        return ""
    }

    /**
     * 页面加载完成
     */
    open fun pageFinished(url: String?) {}


    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Creates the dialog on first use and reuses that one instance for every later show and
     * dismiss.
     */
    private fun initLoading(): LoadingDialog {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        return mLoadingDialog!!
    }

    open fun onError() {}

    fun loading() {
        initLoading()
        mLoadingDialog?.show()
    }

    /**
     * Disposing the interval stops the timer from writing more duration entries after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
        dismiss()
    }

    fun dismiss() {
        if (mLoadingDialog?.isShowing==true) {
            mLoadingDialog?.dismiss()
        }
    }

    open fun pageStarted(url:String?){}

    /**
     * Each start overwrites the single stored begin time. Only the first onStart of this instance
     * uploads pending entries and starts the timer, because isInit is cleared here.
     */
    override fun onStart() {
        super.onStart()
        isBackground = false

        val beginTime: Long = System.currentTimeMillis()

        Log.e(
            "checkAndUploadUseDuration",
            "onStart->" + beginTime
        )
        MMKVUtils.getAppDurationBeginTime()!!.encode("APP_UseDuration_User_beginTime", beginTime)
        if (isInit) {
            isInit = false
            checkAndUploadUseDuration()
            lifeCycleTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        isBackground = true
        // Time is recorded only when Global.user_id is non-empty. The entry key is the begin time,
        // so every write in one session overwrites the same key with a later end. For example, a
        // start at 1000 and a tick at 181000 store "1000"→181000, and a stop at 200000 replaces it
        // with "1000"→200000.
        if (!TextUtils.isEmpty(Global.user_id)) {
            //退出APP时把开始时间和结束时间存入MMKV
            val endTime: Long = System.currentTimeMillis()
            val beginTime: Long =
                MMKVUtils.getAppDurationBeginTime()!!.decodeLong("APP_UseDuration_User_beginTime")

            Log.e(
                "checkAndUploadUseDuration",
                "onStop->" + beginTime
            )
            MMKVUtils.getAppDuration()!!.encode("" + beginTime, endTime)

            checkAndUploadUseDuration()
        }
    }

    private fun lifeCycleTimer() {
        // The first tick comes after three minutes on the computation scheduler. Ticks repeat the
        // onStop write while in the foreground, so a session keeps a recent end time even if
        // onStop never runs.
        Observable.interval(3, TimeUnit.MINUTES, Schedulers.computation())
            .subscribe(object : Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                override fun onNext(@NonNull aLong: Long) {
                    if (!isBackground && !TextUtils.isEmpty(Global.user_id)) {
                        val beginTime: Long =
                            MMKVUtils.getAppDurationBeginTime()!!.decodeLong("APP_UseDuration_User_beginTime")
                        Log.e(
                            "checkAndUploadUseDuration",
                            "onNext->" + beginTime
                        )
                        val endTime: Long = System.currentTimeMillis()
                        MMKVUtils.getAppDuration()!!.encode("" + beginTime, endTime)
                    }
                }

                override fun onError(@NonNull e: Throwable) {}
                override fun onComplete() {}
            })
    }

    // 逐条上报已记录的使用时长，上报成功或记录无效时删除该条记录
    internal fun checkAndUploadUseDuration() {
        try {
            val appDurationMMKV = MMKVUtils.getAppDuration() ?: return
            val beginTimes: Array<String> = appDurationMMKV.allKeys() ?: return
            if (beginTimes.isEmpty()) {
                return
            }
            val beginTimeMillisStr = beginTimes[0]
            if (beginTimeMillisStr.contains(":") || beginTimeMillisStr.contains("-")) {
                appDurationMMKV.remove(beginTimeMillisStr)
                checkAndUploadUseDuration()
                return
            }

            Log.e(
                "checkAndUploadUseDuration",
                "beginTimeMillisStr->" + beginTimeMillisStr
            )
            val endTime = appDurationMMKV.decodeLong(beginTimeMillisStr)
            val beginTime = beginTimeMillisStr.toLong()
            // An entry whose end or begin is not positive is removed unsent. For example,
            // "5000"→9000 is sent, but "5000"→0 is deleted.
            if (endTime > 0 && !TextUtils.isEmpty(beginTimeMillisStr) && beginTime > 0) {
                val kvMap: HashMap<String, Any> = HashMap()
                Log.e("checkAndUploadUseDuration", "startTime->$beginTime")
                Log.e("checkAndUploadUseDuration", "endTime->$endTime")
                // Both times are formatted in the device's default time zone.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                var beginTimeStr = simpleDateFormat.format(beginTime)
                val endTimeStr = simpleDateFormat.format(endTime)
                // If a formatted string contains the record-separator control character, the raw
                // values go to Bugly as a caught exception, and the upload still goes ahead.
                if (beginTimeStr.contains("\u001E") || endTimeStr.contains("\u001E")) {
                    CrashReport.postCatchedException(
                        Exception(
                            "beginTimeStr->" + beginTimeStr + ";endTimeStr->" +
                                    endTimeStr + ";beginTime->" + beginTime + ";endTime->" + endTime
                        )
                    )
                }
                Log.e("checkAndUploadUseDuration", "startTimeStr->$beginTimeStr")
                Log.e("checkAndUploadUseDuration", "endTimeStr->$endTimeStr")
                kvMap["startTime"] = beginTimeStr
                kvMap["endTime"] = endTimeStr
                AftTrackUtil.trackWithCallback(
                    "APP_UseDuration_User", kvMap
                ) {
                    // The flag is the tracking result, and only success removes the entry and
                    // moves on to the next one.
                    if (it) {
                        appDurationMMKV.remove(beginTimeMillisStr)
                        checkAndUploadUseDuration()
                    }
                }
            } else {
                appDurationMMKV.remove(beginTimeMillisStr)
                checkAndUploadUseDuration()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 供宿主进行Web通讯命令处理
     * @param jsParam Web发起的命令数据
     * @param jsSyncCallback 执行回调句柄
     */
    abstract fun activityExecuteCommand(
        jsParam: JsParam, jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean


    companion object {
        /**
         * Request code checked in onActivityResult for file-chooser results.
         */
        const val REQUEST_FILE = 100


        /**
         * 权限申请的请求值
         */
        const val RC_PERMISSION = 0

        const val PARAM_URL = "param_url"
    }
}
