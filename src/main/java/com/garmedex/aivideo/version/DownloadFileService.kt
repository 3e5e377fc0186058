/*
 * Downloads an APK into a fixed app-private file through a download utility obtained from a
 * service loader, running as an Android service that is both started and bound. The companion's
 * bindService starts and binds it, so unbinding alone does not end it; close stops it. sIsRunning
 * is set on bind and cleared on unbind or close. Bound clients send messages through a Messenger
 * whose handler runs on the main looper and forwards to handleMessage. onCreate registers
 * listeners with the utility, and each listener checks the reported url against downloadUrl, which
 * startDownload sets before the transfer begins.
 */
package com.garmedex.aivideo.version

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IDownloadService
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.global.Global

import java.io.File

class DownloadFileService : Service() {

    /**
     * Resolved on first access and nullable, so every call through it uses ?. and does nothing
     * while it is null.
     */
    val downloadUtil: IDownloadService? by lazy {
        CommonAutoServiceLoader.getDownloadUtil()
    }

    companion object {

        /**
         * Notifications的id
         */
        const val CHANNEL_ID = "garmedex_channel_id"

        /**
         * Notifications的Name
         */
        val CHANNEL_NAME: CharSequence = "garmedex_channel_name"

        /**
         * 下载的通知栏
         */
        const val DOWNLOAD_NOTIFY_ID = 1000

        /**
         * Process-wide flag: true from bindService or onBind until onUnbind or close.
         */
        private var sIsRunning: Boolean = false

        /**
         * 下载失败的通知
         */
        const val NOTIFY_ERROR = -1

        /**
         * 重试
         */
        const val PENDING_ERROR_ACTION = "com.garmedex.aivideo.click.error"



        /**
         * Calling startService before bindService makes the service started as well as bound, so
         * it keeps running after the client unbinds.
         */
        fun bindService(connection: ServiceConnection) {
            val intent = Intent(Global.application, DownloadFileService::class.java)
            Global.application?.startService(intent)
            Global.application?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            sIsRunning = true
        }
    }

    /**
     * 要下载到本地的位置
     */
    val targetFile: File by lazy {
        // Resolves to <filesDir>/apk_file/target.apk, so every download is given the same path.
        val file: File = File(
            "${filesDir?.path}${File.separator}apk_file",
            "target.apk"
        )
        file
    }
    var downloadUrl: String? = null

    //apk下载信息
    private var data: AppVersionInfo? = null

    private var mTaskId: Long = -1


    /**
     * The handler is tied to the main looper, so client messages are handled on the main thread
     * rather than on a binder thread.
     */
    val mMessenger: Messenger = Messenger(
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                this@DownloadFileService.handleMessage(msg)
            }
        }
    )


    /**
     * Messages sent by bound clients; none are handled yet.
     */
    private fun handleMessage(message: Message) {
    }


    /**
     * Clients wrap the returned binder in their own Messenger to send messages to mMessenger.
     */
    override fun onBind(intent: Intent?): IBinder {
        sIsRunning = true
        return mMessenger.binder
    }

    /**
     * The default Service implementation returns false, so onRebind is not called when clients
     * bind again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        sIsRunning = false
        return super.onUnbind(intent)
    }


    override fun onCreate() {
        super.onCreate()
        setListener()
    }

    /**
     * Clears the flag before stopSelf, so it already reads false while the service shuts down.
     */
    private fun close(){
        sIsRunning = false
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Stores the info and URL before starting, so the listeners already match events for the new
     * URL; null data passes a null URL to the utility.
     */
    private fun startDownload(data: AppVersionInfo?){
        this.data = data
        downloadUrl = data?.appUrl
        downloadUtil?.startDownLoad(downloadUrl, targetFile.absolutePath)
    }


    /**
     * Each of the four callbacks returns whether the event's url equals the current downloadUrl.
     */
    private fun setListener(){
        downloadUtil?.setDefaultListener({ url, _ ->
            //下载开始前回调
            downloadUrl == url
        },{ url, progress, speed, downloadProgress, fileLength ->
            //下载中回调
            downloadUrl == url
        },{ url ->
            downloadUrl == url
        },{ url, file, md5 ->
            //下载完成回调
            downloadUrl == url
        })
    }

}
