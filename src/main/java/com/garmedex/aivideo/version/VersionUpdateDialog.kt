/*
 * Shows an app update dialog with the new version number and description, and downloads the APK
 * into the app's files directory while showing progress and network speed. initView decides from
 * the version info whether the cancel button is shown. It wires the progress button to start
 * updateVersion, to hand off to onNormalUpdateBegin, or, after appBackground, to pass the saved
 * file to the download-finish listener. A finished download is checked by MD5 against the version
 * info; a mismatch or read error resets through showDownloadRetry, while download errors restart
 * the same DownloadManager up to RETRY_TOTAL times. Speed text comes from RxBus events named
 * net_speed, and onStop disposes that subscription and cancels the timer.
 */
package com.garmedex.aivideo.version

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import cn.hutool.crypto.digest.DigestUtil
import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.DialogUpdateBinding
import com.garmedex.common.CommonApplication
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.NetSpeedTimerTask
import com.garmedex.common.utils.NotifyUtils
import com.garmedex.network.download.DownloadInfo
import com.garmedex.network.download.DownloadManager
import io.reactivex.disposables.Disposable
import java.io.File
import java.math.BigDecimal
import java.util.Timer

/**
 * 正常下载弹窗
 */
class VersionUpdateDialog(
    context: Context?,
    /**
     * 最新版本信息
     *
     */
    private val data: AppVersionInfo?
) : AppCompatDialog(context!!, R.style.CommonDialogTheme) {
    private val TAG = "UpdateDialog"

    private var mBinding: DialogUpdateBinding? = null;

    /**
     * Fixed path under filesDir/apk_file, reused for every download attempt, for deletion on a bad
     * checksum and for the install hand-off in install mode.
     */
    val targetFile = File(context?.filesDir?.path + File.separator + "apk_file", "target.apk")

    //最大重试次数
    private val RETRY_TOTAL = 10

    //已经重试的次数
    private var mRetryCount = 0

    //下载管理器
    private var downloadManager: DownloadManager? = null
    /**
     * True while the progress button should start a download; appBackground sets it false, after
     * which a click passes targetFile's path to the finish listener instead.
     */
    private var isDownload = true
    private var rxDispose: Disposable? = null
    private var netSpeedTimerTask: NetSpeedTimerTask? = null
    private var netSpeedTimer: Timer? = null
    /**
     * Called instead of downloading here for a non-forced update when notification permission is
     * open; the dialog is dismissed right after.
     */
    var onNormalUpdateBegin: (() -> Unit)? = null
    private var onDownloadFinishListener: ((path: String?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        val mBinding = DataBindingUtil.inflate<DialogUpdateBinding>(
            layoutInflater,
            R.layout.dialog_update,
            null,
            false
        )
        setContentView(mBinding.root)
        this.mBinding = mBinding
        val win = this.window
        val lp = win?.attributes
        lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.CENTER
        this.window?.attributes = lp
        //拦截触屏事件
        this.setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        mBinding?.tvVersion?.text = "V" + data?.version
        mBinding?.tvContent?.text = data?.descrition
        //强制进入更新
        val lastForceUpdate = data?.lastForceUpdate
        val update = data?.isUpdate
        //是否应该强制更新，以下两种情况：
        //1.当前版本小于lastForceUpdate，2：update=1
        val isForce = isForceUpdate(lastForceUpdate, update)
        // With cancel hidden and onBackPressed ignoring back, a forced update leaves the dialog no
        // way to close from the user's side.
        if (isForce) {
            //强制更新
            mBinding?.tvCancel?.visibility = View.GONE
        } else {
            mBinding?.tvCancel?.visibility = View.VISIBLE
        }
        //收起下载
        mBinding?.tvCancel?.let {
            // Cancel only pauses the manager, so the partial download is kept, and it sets the
            // app-wide isNavigationDownLoad flag before closing.
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    //防止重复点击
                    it.isClickable = false

                    //关闭弹窗
                    downloadManager?.pause()//暂停下载
                    dismiss()

                    CommonApplication.instance.isNavigationDownLoad = true

                    // The button is made clickable again one second later, so rapid taps are
                    // dropped rather than queued.
                    it.postDelayed({ it.isClickable = true }, 1000)
                }
            })
        }
        mBinding?.updateProgress?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    //防止重复点击
                    it.isClickable = false
                    // A non-forced update downloads inside the dialog only when notification
                    // permission is off; with permission on, the work goes to onNormalUpdateBegin.
                    if (isDownload) {
                        if (isForce) {
                            //执行强制更新
                            updateVersion()
                        } else {
                            //正常升级
                            if (NotifyUtils.isNotifyPermissionOpen(context)) {
                                onNormalUpdateBegin?.invoke()
                                dismiss()
                            } else {
                                updateVersion()
                            }
                        }
                    } else {
                        //下载完成，进入安装
                        onDownloadFinishListener?.invoke(targetFile.absolutePath)
                    }

                    it.postDelayed({ it.isClickable = true }, 1000)

                }
            })
        }

        //显示网速
        rxDispose = RxBus.getIntanceBus().doSubscribe(
            RxBean<Any>().javaClass,
            { event: RxBean<Any> ->
                if (event.event == "net_speed") {
                    var netSpeed: TextView? = null
                    // Values of 1024 or more are shown as m/s with two decimals, rounding half up
                    // (mode 4): 1536 gives 1.50m/s, while 512 is shown unchanged as 512k/s.
                    if ((event.t as Number).toFloat() >= 1024) {
                        val s = BigDecimal(((event.t as Number).toFloat() / 1024).toDouble())
                        netSpeed = mBinding?.tvNetSpeed
                        netSpeed?.text = "${s.setScale(2, 4)}m/s"
                    } else {
                        netSpeed = mBinding?.tvNetSpeed
                        netSpeed?.text = "${event.t}k/s"
                    }
                }
            },
            {})


    }

    /**
     * 升级
     */
    internal fun updateVersion() {
        //设置下载进度条
        mBinding?.updateProgress?.isEnabled = false
        mBinding?.tvUpdate?.text = "0%"
        mBinding?.updateProgress?.setProgress(0F)
        mBinding?.tvDot?.visibility = View.VISIBLE
        mBinding?.tvDot?.showAnimator?.start()
        mBinding?.tvNetSpeed?.visibility = View.VISIBLE
        // Cancelling any earlier timer first keeps a repeated call from leaving two speed timers
        // running.
        netSpeedTimer?.cancel()
        val timer = Timer()
        netSpeedTimer = timer
        netSpeedTimerTask = NetSpeedTimerTask()
        timer.schedule(netSpeedTimerTask, 100, 1000)

        // A manager is built only on the first call or after showDownloadRetry cleared it;
        // otherwise the existing one is restarted with the retry count reset to zero.
        if (downloadManager == null) {
            downloadManager = DownloadManager(
                "apk",
                data?.appUrl, targetFile.absolutePath,
                object : DownloadManager.ProgressListener {
                    override fun progressChanged(
                        read: Long,
                        contentLength: Long,
                        done: Boolean,
                        tag: String
                    ) {
                        Log.d(TAG, "contentLength = $contentLength")
                        // Long arithmetic before the cast: read 512 of 2048 gives 25, then
                        // setProgress gets 0.25; at 100 the text switches to the installing label.
                        val progress = (100 * read / contentLength).toInt()
                        mBinding?.updateProgress?.setProgress(progress / 100F)
                        mBinding?.tvUpdate?.text = if (progress == 100) "安装中" else "${progress}%"
                    }

                    override fun onComplete(info: DownloadInfo?) {
                        Log.d(TAG, "success = ${info?.savePath}")
                        try {
                            // Both hashes are uppercased so the hex case in the version info does
                            // not matter; any failure to read the file falls to the catch and the
                            // retry state.
                            val md5 = DigestUtil.md5Hex(File(info?.savePath)).uppercase()
                            Log.d(TAG, "md5 = $md5")
                            if (md5 == data?.md5Sec?.uppercase()) {
                                //下载成功，开始安装
                                Toast.makeText(context, "开始安装", Toast.LENGTH_SHORT).show()
                                netSpeedTimerTask?.cancel()
                                // The saved path from DownloadInfo, not targetFile, is what the
                                // finish listener receives here.
                                onDownloadFinishListener?.invoke(info?.savePath)
                            } else {
                                //删除文件
                                if (targetFile.exists()) {
                                    targetFile.delete()
                                }
                                showDownloadRetry()
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "md5 check failed", e)
                            showDownloadRetry()
                        }
                    }

                    override fun onError(info: DownloadInfo?, throwable: Throwable?) {
                        // Each error restarts the same manager until ten restarts have been used;
                        // only then is the button re-enabled with the retry label, and a later
                        // updateVersion call resets the count.
                        if (mRetryCount < RETRY_TOTAL) {
                            mRetryCount++
                            downloadManager?.reStart()
                        } else {
                            mBinding?.updateProgress?.isEnabled = true
                            mBinding?.tvUpdate?.text = "重试"
                            mBinding?.updateProgress?.setProgress(0F)
                            mBinding?.tvDot?.visibility = View.GONE
                            mBinding?.tvDot?.showAnimator?.cancel()
                            mBinding?.tvNetSpeed?.visibility = View.GONE
                            throwable?.printStackTrace()
                            Toast.makeText(context, "文件下载失败", Toast.LENGTH_SHORT).show()
                            netSpeedTimerTask?.cancel()
                        }

                    }
                }
            )
            //开始下载
            downloadManager?.start()
        } else {
            mRetryCount = 0
            downloadManager?.reStart()
        }
    }


    // The md5 check failed or could not read the file: the button offers a fresh download.
    private fun showDownloadRetry() {
        mBinding?.updateProgress?.isEnabled = true
        mBinding?.tvUpdate?.text = "重试"
        mBinding?.updateProgress?.setProgress(0F)
        mBinding?.tvDot?.visibility = View.GONE
        mBinding?.tvDot?.showAnimator?.cancel()
        mBinding?.tvNetSpeed?.visibility = View.GONE
        // Clearing the manager makes the next updateVersion build a new one and call start instead
        // of reStart.
        downloadManager = null
        mRetryCount = 0
        Toast.makeText(context, "文件下载失败，请重试", Toast.LENGTH_SHORT).show()
        netSpeedTimerTask?.cancel()
    }

    //是否应该强制升级  ，以下两种情况：
    //1.当前版本小于lastForceUpdate，2：update=1
    private fun isForceUpdate(lastForceUpdate: String?, update: Int?): Boolean {

        //只要有一个为空的，强制更新就等于update
        if (lastForceUpdate.isNullOrEmpty()) {
            return update == 1
        }

        //1.2.3字符串，转换成truVersionCode,以便比较
        val split = lastForceUpdate.split(".")
        // Fewer than three dot-separated parts, or a non-numeric part caught below, falls back to
        // update == 1.
        if (split.size < 3) return update == 1// 照常更新
        try {
            // Parts are weighted 100000, 1000 and 10, so "1.2.3" becomes 102030, which is compared
            // with this build's VERSION_CODE; parts beyond the third are ignored.
            val updateVersion =
                Integer.parseInt(split[0]) * 100000 + Integer.parseInt(split[1]) * 1000 + Integer.parseInt(
                    split[2]
                ) * 10
            val currentVersion: Int = BuildConfig.VERSION_CODE
            if (currentVersion < updateVersion) return true
            return update == 1
        } catch (e: Exception) {
            return update == 1
        }
    }

    /**
     * Back is ignored in both forced and normal modes, so only the cancel button (when shown)
     * closes the dialog.
     */
    override fun onBackPressed() {
        //禁止返回
    }

    /**
     * Switches the button to install mode without touching the download manager; the next click
     * sends targetFile's path to the finish listener.
     */
    fun appBackground() {
        isDownload = false
        mBinding?.updateProgress?.isEnabled = true
        mBinding?.tvUpdate?.text = "点击安装"
        mBinding?.updateProgress?.setProgress(0F)
        mBinding?.tvDot?.visibility = View.GONE
        mBinding?.tvDot?.showAnimator?.cancel()
        mBinding?.tvNetSpeed?.visibility = View.GONE
    }


    fun setOnDownloadFinishListener(onDownloadFinishListener: (path: String?) -> Unit) {
        this.onDownloadFinishListener = onDownloadFinishListener
    }

    /**
     * Stopping ends the speed subscription and both timer objects, but the download itself is
     * paused only by the cancel button.
     */
    override fun onStop() {
        super.onStop()
        Log.e("hh", "update->onStop")
        rxDispose?.dispose()
        netSpeedTimerTask?.cancel()
        netSpeedTimer?.cancel()
    }


}
