/*
 * Tracks on the host activity whether the APK download service is bound and, once it connects,
 * starts the download with the stored version info.
 */
package com.garmedex.aivideo.host

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.garmedex.aivideo.version.ApkDownloadService
import com.garmedex.common.bean.AppVersionInfo

class ApkServiceConnection(
    private val activity: FhlHostActivity,
    private val data: AppVersionInfo
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        activity.mIsBind = true
        // A null binder or one of another type makes this cast throw.
        activity.startServiceApkDownload(service as ApkDownloadService.DownloadBinder, data)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.mIsBind = false
    }
}
