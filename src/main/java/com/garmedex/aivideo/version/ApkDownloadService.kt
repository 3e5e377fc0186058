/*
 * Downloads an update APK inside a started and bound service and shows progress in one
 * notification. It then checks the file's MD5 against the expected value and posts the saved path
 * on RxBus when they match. Callers use bindService, then the binder's start(data). startDownload
 * builds one DownloadManager and, while it exists, later calls reuse it through reStart. Network
 * errors restart automatically up to 10 times. An MD5 mismatch, a hashing exception or exhausted
 * retries turn the notification into a tap-to-retry item. The RxBus string
 * "broadcast_to_service_apk_retry" restarts the last data while sIsRunning is true.
 */
package com.garmedex.aivideo.version

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import cn.hutool.crypto.digest.DigestUtil
import com.garmedex.aivideo.R
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.network.download.DownloadInfo
import com.garmedex.network.download.DownloadManager
import io.reactivex.disposables.Disposable
import java.io.File

class ApkDownloadService : Service(){
    companion object {
        /**
         * Set true on bind and in bindService, false in close(); the RxBus retry handler acts only
         * while it is true.
         */
        private var sIsRunning = false
        /**
         * Starting before binding keeps the service alive after unbinding until close() calls
         * stopSelf. The flag is set even when Global.application is null and both calls are
         * skipped.
         */
        fun bindService(connection: ServiceConnection) {
            val intent = Intent(Global.application, ApkDownloadService::class.java)
            Global.application?.startService(intent)
            Global.application?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            sIsRunning = true
        }

        /**点击下载失败通知时发送的广播Action**/
        const val PENDING_ERROR_ACTION = "com.garmedex.aivideo.click.error"
        /**通知渠道ID**/
        const val CHANNEL_ID = "garmedex_channel_id"
        val CHANNEL_NAME: CharSequence = "garmedex_channel_name"
        const val DOWNLOAD_NOTIFY_ID = 1000
        const val NOTIFY_ERROR = -1
    }

    /**重试次数**/
    private var mRetryCount = 0
    /**
     * Last percent shown in the notification; canRefreshProgress measures the step from here.
     */
    private var mOldRate = 0; //旧的进度
    private var mNotificationManager: NotificationManager? = null
    private var mBuilder: NotificationCompat.Builder? = null
    private val TAG:String
    private var rxDispose: Disposable?=null
    /**
     * Last requested version info, kept so an RxBus retry can rerun it.
     */
    private var data:AppVersionInfo?=null


    /**
     * Null until the first start and set back to null after an MD5 mismatch, so the next start
     * builds a fresh manager and notification.
     */
    private var downloadManager:DownloadManager?=null


    init {
        TAG= "ApkDownloadService"
    }

    inner class DownloadBinder : Binder() {
        fun start(data: AppVersionInfo) {
            startDownload(data)
        }

        fun showNotification() {
        }

        fun stop() {
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        sIsRunning = true
        return DownloadBinder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The subscription lives from onCreate to onDestroy; errors from the bus are ignored.
        rxDispose=RxBus.getIntanceBus().doSubscribe(String::class.java,{
            Log.e(TAG, it)
            if(it== "broadcast_to_service_apk_retry") {
                if(sIsRunning){
                    data?.apply {
                        startDownload(this)
                    }
                }
            }
        },{})
    }

    /**
     * 关闭服务
     */
    private fun close() {
        sIsRunning = false
        stopSelf()
    }

    override fun onDestroy() {
        mNotificationManager = null
        mBuilder = null
        rxDispose?.apply {
            dispose()
        }
        super.onDestroy()
    }

    /**
     * 开始下载
     */
    private fun startDownload(data: AppVersionInfo) {
        // Stored before branching, so later RxBus retries use the newest request.
        this.data=data
        if (downloadManager == null) {
            // The notification is reset only when a new manager is created, not on reStart.
            setUpNotification(data)
            // Every download writes to filesDir/apk_file/target.apk, replacing any earlier file.
            val targetFile= File(filesDir?.path + File.separator + "apk_file", "target.apk")
            downloadManager= DownloadManager("apk",data.appUrl,targetFile.absolutePath,object :
                    DownloadManager.ProgressListener{
                override fun progressChanged(read: Long, contentLength: Long, done: Boolean, tag: String){
                    // Integer percent, e.g. read 512000 of 2048000 gives 100*512000/2048000 = 25.
                    val progress = (100 * read / contentLength).toInt();
                    onProgress(progress, contentLength)
                }

                override fun onComplete(info: DownloadInfo?) {
                    Log.d(TAG,"success = "+info?.savePath)
                    try {
                        //MD5校验
                        val fileApk = File(info?.savePath)
                        // Both sides are uppercased, so the case of md5Sec does not matter.
                        val fileMd5 = DigestUtil.md5Hex(fileApk).uppercase()
                        Log.d(TAG,"md5 = "+fileMd5)
                        if (fileMd5!=null && fileMd5==data.md5Sec.uppercase()) {
                            downloadSuccess(info?.savePath)
                        } else {
                            // A mismatch drops the manager and deletes the file, so the next start
                            // downloads from scratch.
                            downloadManager=null
                            mRetryCount = 0
                            if(targetFile.exists()){
                                targetFile.delete()
                            }
                            Log.d(TAG,"md5校验失败")
                            //MD5校验结果不匹配,提示点击重试
                            downloadFail()
                        }
                    } catch (ex: Exception) {
                        // A hashing exception shows the failure but keeps the manager, so a retry
                        // goes through reStart.
                        Log.d(TAG,"安装失败=" + ex.localizedMessage)
                        downloadFail()
                    }
                }

                override fun onError(info: DownloadInfo?, throwable: Throwable?) {
                    // Counts 0 to 9 allow a restart, giving 10 automatic restarts; the 11th error
                    // shows the failure.
                    if (mRetryCount < 10) {
                        mRetryCount++
                        downloadManager?.reStart()
                    } else {
                        Log.d(TAG,"文件下载失败")
                        downloadFail();
                        throwable?.printStackTrace()
                    }
                }
            })
            downloadManager?.start()
        } else {
            // An explicit start on an existing manager resets the retry budget and restarts it.
            mRetryCount = 0
            downloadManager?.reStart()
        }
    }

    /**
     * 下载成功，通知界面安装并取消下载通知
     */
    private fun downloadSuccess(savePath: String?) {
        savePath?.apply {
            // The path is posted only when non-null; the notification is cancelled and the service
            // stopped either way.
            RxBus.getIntanceBus().post(RxBean("service_to_activity_apk_success",this))
        }
        mNotificationManager!!.cancel(DOWNLOAD_NOTIFY_ID) //下载完成即 取消此通知
        close()
    }

    /**
     * 设置通知Notification
     *
     * @param data
     */
    private fun setUpNotification(data:AppVersionInfo) {
        // Cancels any earlier download notification before building a new one under the same ID.
        mNotificationManager!!.cancel(DOWNLOAD_NOTIFY_ID) //下载新的apk就 取消之前的通知
        mBuilder = null //重置为空
        initNotification()
    }

    /**
     * 创建新的通知，通知用户新的下载
     */
    private fun initNotification() {
        // Channels exist from API 26; creating one with an existing ID does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableVibration(false)
            channel.enableLights(false)
            mNotificationManager!!.createNotificationChannel(channel)
        }
        mBuilder = notificationBuilder
        mNotificationManager!!.notify(DOWNLOAD_NOTIFY_ID, mBuilder!!.build())
    }

    /**
     * Each access builds a new builder; it shows an indeterminate bar until the first progress
     * update.
     */
    private val notificationBuilder: NotificationCompat.Builder
        get() = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("正在准备风火轮客户端")
                .setContentText("请稍候")
                .setProgress(0, 0, true)
                .setSmallIcon(R.mipmap.fhl_ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.fhl_ic_launcher))
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())

    /**
     * 在界面上回调进度，以设置进度条
     */
    private fun onProgress(progress: Int, total: Long) {
        // Throttled so that not every chunk rebuilds the notification.
        if (canRefreshProgress(progress)) {
            if (mBuilder != null) {
                mBuilder!!.setContentTitle("正在下载风火轮客户端")
                        .setContentText("$progress" + "%")
                        .setProgress(100, progress, false)
                        .setWhen(System.currentTimeMillis())
                val n: Notification = mBuilder!!.build()
                n.flags = Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL //只提醒一次，点击后自动取消
                mNotificationManager!!.notify(DOWNLOAD_NOTIFY_ID, n)
            }
            // The rate is updated even without a builder, so the throttle still advances.
            mOldRate = progress;
        }
    }

    /**
     * 避免频繁刷新
     *
     * @param newRate
     * @return
     */
    private fun canRefreshProgress(newRate: Int): Boolean {
        // With a builder the threshold is 4 points: from 20, a reading of 23 is skipped and 24
        // refreshes. Without one, any 1-point change counts.
        return if (mBuilder != null) {
            Math.abs(newRate - mOldRate) >= 4 //根据已经完成进度计算，每4%更新一次通知栏
        } else {
            Math.abs(newRate - mOldRate) >= 1 //根据已经完成进度计算，每1%更新一次通知栏
        }
    }

    /**
     * 下载失败时提醒用户点击重试
     */
    private fun downloadFail() {
        // Nothing is shown when no notification has been built.
        if (mBuilder != null) {
            //点击通知栏通知，重试下载
            val intent= Intent(applicationContext, NotificationBroadCast::class.java)
            intent.action = PENDING_ERROR_ACTION
            intent.putExtra("notifyId", NOTIFY_ERROR)
            // FLAG_ONE_SHOT lets this pending intent fire only once; request code 0 is reused for
            // every failure.
            val pendingIntent= PendingIntent.getBroadcast(Global.application,
                0, intent, PendingIntent.FLAG_ONE_SHOT);
            mBuilder!!.setContentTitle("风火轮客户端下载失败")
                    .setContentText("点击重试")
                    .setProgress(0, 0, true)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
            val n: Notification = mBuilder!!.build()
            // Assigning the flags replaces those the builder set, so the update alerts only once
            // and clears when tapped.
            n.flags = Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL //只提醒一次，点击后自动取消
            mNotificationManager!!.notify(DOWNLOAD_NOTIFY_ID, n)
        }
    }
}
