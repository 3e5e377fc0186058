/*
 * Runs the in-app update flow: it deletes any earlier downloaded package, shows
 * VersionUpdateDialog, and when the dialog starts a normal update it binds ApkDownloadService and
 * passes the received binder the version info to start the download. When the dialog reports a
 * finished download path, the APK is installed if the app is in the foreground; otherwise the
 * dialog is told the app is in the background. The companion object turns a dotted version string
 * into a comparable Int.
 */
package com.garmedex.aivideo.util

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.version.ApkDownloadService
import com.garmedex.aivideo.version.AppUtils
import com.garmedex.aivideo.version.VersionUpdateDialog
import com.garmedex.common.CommonApplication
import com.garmedex.common.bean.AppVersionInfo
import java.io.File

class UploadUtils {
    /**
     * APK下载服务
     */
    private var mDownloadBinder: ApkDownloadService.DownloadBinder? = null

    /**
     * 更新弹框
     */
    var versionUpdateDialog: VersionUpdateDialog? = null

    /**
     * Service 是否绑定
     */
    var mIsBind = false

    /**
     * 服务连接
     */
    private var mServiceConnection: ServiceConnection? = null
    fun showUpdateDialog(loginActivity: FragmentActivity, data: AppVersionInfo, dismissListener: DismissListener) {
        //每次下载之前都把本地安装包删除了
        val file = File(loginActivity.filesDir.path + File.separator + "apk_file", "target.apk")
        if (file.exists()) {
            file.delete()
        }
        versionUpdateDialog = VersionUpdateDialog(loginActivity, data)
        versionUpdateDialog!!.show()
        // A null or empty path ends the callback, so nothing is installed.
        versionUpdateDialog?.setOnDownloadFinishListener { path ->
            if (path.isNullOrEmpty()) {
                return@setOnDownloadFinishListener
            }
            if (!MyApp.isBackground) {
                AppUtils.installApk(loginActivity, File(path))
            } else {
                versionUpdateDialog?.appBackground()
            }
        }
        // Each call builds a new ServiceConnection and overwrites mServiceConnection, so only the
        // latest connection is kept.
        versionUpdateDialog?.onNormalUpdateBegin = {
            CommonApplication.instance.isNavigationDownLoad = true
            mServiceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    mIsBind = true
                    // The cast throws if the bound service returns a binder that is not a
                    // DownloadBinder.
                    startServiceApkDownload(service as ApkDownloadService.DownloadBinder, data)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    mIsBind = false
                }
            }
            ApkDownloadService.bindService(mServiceConnection!!)
        }
        // The caller's listener runs on every dismissal of the dialog, whether or not a download
        // started.
        versionUpdateDialog?.setOnDismissListener { dismissListener.dismiss() }
    }

    /**
     * 开启服务下载APK
     */
    internal fun startServiceApkDownload(binder: ApkDownloadService.DownloadBinder?, data: AppVersionInfo) {
        // The binder is stored even when null; a null binder just skips the start call.
        mDownloadBinder = binder
        binder?.start(data)
    }

    companion object {
        /**
         * 版本转换
         *
         * @param versionName 版本号
         * @return Int 类型的版本号
         */
        fun convertVersionToInt(versionName: String): Int {
            val versionInfo = versionName.split(".")
            // Example: "1.2.3" gives 1*100000 + 2*1000 + 3*10 = 102030. Fewer than three parts
            // throw IndexOutOfBoundsException, non-numeric parts throw NumberFormatException, and
            // parts after the third are ignored.
            return versionInfo[0].toInt() * 100000 + versionInfo[1].toInt() * 1000 + versionInfo[2].toInt() * 10
        }
    }

    interface DismissListener {
        fun dismiss()
    }
}
