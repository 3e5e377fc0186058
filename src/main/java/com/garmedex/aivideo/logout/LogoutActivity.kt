/*
 * Settings screen that shows the version and cache size and handles cache cleanup, update download
 * and install, agreement pages, feedback, password change and logout. initData builds the shared
 * cache-directory list and asks the view model for its size, and initLister observes the result
 * and wires every click. The update path runs from appVersionLiveData to showUpdateDialog, then
 * binds ApkDownloadService and hands the returned binder the version info to start the download.
 * Logout runs from the confirmation dialog through releaseMqtt and the server call, and
 * logoutAfter follows on both success and failure.
 */
package com.garmedex.aivideo.logout

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.view.View
import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.R
import com.garmedex.aivideo.backdoor.BackDoorActivity
import com.garmedex.aivideo.databinding.ActivityLogoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.version.ApkDownloadService
import com.garmedex.aivideo.version.ApkDownloadService.DownloadBinder
import com.garmedex.aivideo.version.AppUtils
import com.garmedex.aivideo.version.VersionUpdateDialog
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.AppInfo
import com.garmedex.common.manager.AppManager
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.LogUtil
import com.garmedex.mqtt.util.MqttUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.garmedex.user.change_password.ChangePassWordActivity
import com.garmedex.user.login.LoginActivity
import com.garmedex.user.utils.LoginManager
import com.galrarel.meishe.logic.manager.PreferencesManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ServiceLoader

@AndroidEntryPoint
class LogoutActivity : Hilt_LogoutActivity<ActivityLogoutBinding, LogoutViewModel>(R.layout.activity_logout) {
    /**
     * Logout confirmation, built on the first tap of menuLogout and reused on later taps.
     */
    private var dialog: CommonDialog? = null
    /**
     * Cache directories added in initData; the same list goes to getCacheSize and cleanCache, so
     * the size shown and the folders cleared are the same set.
     */
    private val files : MutableList<File> = mutableListOf()
    /**
     * Kept in a field so the connection object outlives the onNormalUpdateBegin lambda that
     * creates it.
     */
    private var mServiceConnection: ServiceConnection? = null
    private var mDownloadBinder: DownloadBinder? = null
    /**
     * Set by the connection callbacks: true after onServiceConnected, false after
     * onServiceDisconnected.
     */
    var mIsBind = false

    companion object{
        private const val TAG = "logout"
    }

    private fun releaseMqtt() {
        MqttUtil.instance.releaseAll()
    }

    val COUNTS = 4//点击次数
    val DURATION = (1000).toLong()//规定有效时间
    /**
     * Sliding window of the last COUNTS tap times, oldest at index 0; unused slots stay 0.
     */
    var mHits = LongArray(COUNTS)

    // 在点击事件中添加以下代码
    private fun continuousClick(count: Int, time: Long) {
        //每次点击时，数组向前移动一位
        //将mHits的从第二位(包括第二位)拷贝到从第一位开始，后面的长度为mHits.length-1
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //为数组最后一位赋值
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // Fires when the oldest of the last four taps falls within DURATION of now. Taps at 5000,
        // 5200, 5400 and 5600 ms give 5000 >= 4600, so launchBackDoor runs. A first tap at 4500
        // fails the check, and the window slides on.
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            //重新初始化数组
            mHits = LongArray(COUNTS)
            launchBackDoor()
        }
    }

    private fun launchBackDoor() {
        BackDoorActivity.launch(this)
    }

    private fun logout() {
        // The server result does not matter: onSuccess and onFailure both call logoutAfter, so the
        // local sign-out still happens when the request fails, for example offline.
        NetworkApi.getRetrofit(ApiService::class.java).logout()
            .compose(NetworkApi.instance.applySchedulers(object : //回调主线程
                BaseObserver<BaseResponse<String>>() {
                override fun onSuccess(response: BaseResponse<String>) {

                    LogUtil.debug(TAG,"onSuccess")
                    logoutAfter()
                }

                override fun onFailure(e: Throwable) {
                    LogUtil.debug(TAG,"onFailure:${e.localizedMessage}")
                    logoutAfter()
                }
            }))
    }

    private fun logoutAfter(){
        // Stored login is cleared before LoginActivity starts, so the login screen opens without
        // the old session.
        LoginManager.clearLoginInfo(this)
        val intent= Intent(this, LoginActivity::class.java);
        startActivity(intent)
        // Removes the "LAST_AUTH_ACCOUNT" preference on top of what LoginManager clears.
        PreferencesManager.get().remove("LAST_AUTH_ACCOUNT")
        finish()
        AppManager.getInstance().finishAllActivity()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置状态栏颜色
        resetImmersionBar(R.color.color_171722,false)
        initLister()
    }

    override fun initData() {
        // Debug builds show a Beta suffix after the version text.
        mBinding.tvVersion.text = if (BuildConfig.DEBUG) "5.6.4-Beta" else "5.6.4"
        // Runs on each emission, and flVersion taps trigger emissions, so every check that returns
        // data opens a new update dialog.
        mViewModel.appVersionLiveData.observe(this){
            // Any earlier target.apk the downloaders wrote is deleted before the update dialog opens,
            // so a new download never meets a stale file.
            val targetFile = File(filesDir.path + File.separator + "apk_file", "target.apk")
            if (targetFile.exists()){
                targetFile.delete()
            }
            showUpdateDialog(it)
        }
        // Four directories are sized and cleaned: Glide's disk cache under cacheDir,
        // AppInfo.cacheAliPlayerVideo, video_cache under filesDir, and "cache" under
        // FileUtils.getDir.
        val cacheFileGlide = File(this.cacheDir.absolutePath + "/image_manager_disk_cache")
        val cacheFileAliPlayer = File(AppInfo.cacheAliPlayerVideo)
        val cacheGson = this.filesDir.absolutePath + "/"
        val cacheFileAliPlayerCourse = File("${cacheGson}video_cache")
        val cacheFileAliPlayer2 = File(FileUtils.getDir(this) + "cache" + File.separator)
        files.add(cacheFileGlide)
        files.add(cacheFileAliPlayer)
        files.add(cacheFileAliPlayerCourse)
        files.add(cacheFileAliPlayer2)
        // The formatted size comes back through cacheSizeString, which initLister binds to
        // tvCleanSize.
        mViewModel.getCacheSize(files)
    }

    private fun initLister(){
        // Updates the label after the first measurement and again whenever the view model posts a
        // new size.
        mViewModel.cacheSizeString.observe(this){
            mBinding.tvCleanSize.text = it
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.flVersion.setOnClickListener {
            mViewModel.checkAppVersion()
        }
        mBinding.tvVersion.setOnClickListener {
            continuousClick(COUNTS, DURATION)
        }
        mBinding.xieYi.setOnClickListener {
            // ServiceLoader finds registered IRouteService implementations and only the first is
            // used; with none registered, the tap does nothing.
            val serviceLoader = ServiceLoader.load(IRouteService::class.java).toList()
            if (serviceLoader.isEmpty())
                return@setOnClickListener
            else
                serviceLoader[0].toH5Page(this, "https://h5.example/userAgreement")
        }
        mBinding.zhengCe.setOnClickListener {
            val serviceLoader = ServiceLoader.load(IRouteService::class.java).toList()
            if (serviceLoader.isEmpty())
                return@setOnClickListener
            else
                serviceLoader[0].toH5Page(this, "https://h5.example/privacyPolicy")
        }
        mBinding.flFeedback.setOnClickListener {
            startActivity(Intent(this,FeedBackActivity::class.java))
        }
        mBinding.flClean.setOnClickListener {
            showClearDialog()
        }
        mBinding.menuLogout.setOnClickListener {
            if (dialog != null) {
                dialog?.show()
            } else {
                // 构造CommonDialog 传递context参数
                val builder = CommonDialog.Builder(this)
                builder.apply {
                    dialogContext = ("确定退出登录？")
                    cancelBtnText = ("取消")
                    sureBtnText = ("确认")
                    cancelBtnClickListener = {
                        //取消操作
                    }
                    // MQTT connections are released before the logout request is sent.
                    sureBtnClickListener = {
                        releaseMqtt()
                        logout()
                    }
                }
                dialog = builder.build()
                //显示dialog
                dialog?.show()
            }
        }
        val changePassword = mBinding.changePassword
        val delayMillis  = 1000L
        changePassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tapping is blocked for delayMillis (1000 ms) after a tap, so a quick double tap
                // cannot launch ChangePassWordActivity twice.
                changePassword.setClickable(false)
                // 跳转到你的目标 Activity
                ChangePassWordActivity.launch(this@LogoutActivity)
                // 延迟一段时间后启用点击
                changePassword.postDelayed(object : Runnable {
                    override fun run() {
                        changePassword.setClickable(true)
                    }
                }, delayMillis)
            }
        })
    }


    /**
     * show dialog
     */
    private fun showClearDialog(){
        // 构造CommonDialog 传递context参数
        val builder = CommonDialog.Builder(this)
        builder.apply {
            dialogContext = ("清除缓存不会影响您的草稿文件\n\n是否确定清理？")
            cancelBtnText = ("取消")
            sureBtnText = ("确定")
            cancelBtnClickListener = {
                //取消操作
            }
            // Cleans the same directories that were measured in initData.
            sureBtnClickListener = {
                mViewModel.cleanCache(files)
            }
        }
        val dialog = builder.build()
        //显示dialog
        dialog.show()
    }
    private fun showUpdateDialog(data: AppVersionInfo) {
        // A new dialog is created for every version result; the dialog is local and not kept.
        val dialog = VersionUpdateDialog(this@LogoutActivity, data)
        dialog.show()
        dialog.setOnDownloadFinishListener { absolutePath ->
            if (absolutePath.isNullOrEmpty()) {
                return@setOnDownloadFinishListener
            }
            AppUtils.installApk(this@LogoutActivity, File(absolutePath))
        }
        // Binding starts only when the dialog begins a normal update. The download itself waits
        // for onServiceConnected to deliver the binder.
        dialog.onNormalUpdateBegin = {
            mServiceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    mIsBind = true
                    // The IBinder is cast to DownloadBinder, so the bound service must return that
                    // type.
                    startServiceApkDownload(service as DownloadBinder,data)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    mIsBind = false
                }
            }
            ApkDownloadService.bindService(mServiceConnection!!)
        }
    }

    private fun startServiceApkDownload(binder: DownloadBinder?, versionInfo: AppVersionInfo) {
        // The binder is kept in mDownloadBinder and asked to start a download for the given
        // version info.
        mDownloadBinder = binder
        mDownloadBinder?.start(versionInfo);
    }
}
