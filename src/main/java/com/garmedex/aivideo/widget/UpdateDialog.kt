/*
 * Shows an app-update prompt as a full-width, bottom-anchored dialog, built from an AppVersionInfo
 * passed through fragment arguments. The companion's show packs the info into a Bundle, onCreate
 * reads it back, and onCreateView hands the inflated layout to bindView, which fills the texts and
 * wires the update and cancel buttons. Pressing update downloads the APK into the cache directory,
 * shows percentage progress, retries failed transfers on its own and checks the file's MD5 before
 * starting the install. isForceUpdate decides whether the cancel button is hidden, and
 * onViewCreated blocks back-key and outside-touch dismissal.
 */
package com.garmedex.aivideo.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cn.hutool.crypto.digest.DigestUtil

import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.R
import com.garmedex.aivideo.version.AppUpdater
import com.garmedex.aivideo.version.AppUtils
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.network.download.DownloadInfo
import com.garmedex.network.download.DownloadManager

import java.io.File

class UpdateDialog : DialogFragment() {

    /**
     * Stays null if the arguments lack the parcel, in which case bindView leaves every view
     * unbound and no button reacts.
     */
    private var appVersionInfo: AppVersionInfo? = null


    companion object {
        private const val KEY_APP_VERSION_INFO = "app_version_info"
        /**
         * Upper bound on automatic restarts after download errors, counted in mRetryCount.
         */
        const val RETRY_TOTAL = 10

        /**
         * Builds a fresh dialog each call, so showing it twice adds two fragments under the same
         * tag.
         */
        fun show(fragmentActivity: FragmentActivity, data: AppVersionInfo) {
            val bundle = Bundle().apply {
                putParcelable(KEY_APP_VERSION_INFO, data)
            }
            UpdateDialog().apply {
                arguments = bundle
            }.run {
                show(fragmentActivity.supportFragmentManager, "UpdateDialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            appVersionInfo = it.getParcelable(KEY_APP_VERSION_INFO)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_app_update, container, false)
        bindView(rootView)
        return rootView
    }

    /**
     * Counts automatic restarts for the current attempt. It is reset to 0 on a manual retry click
     * and after an MD5 mismatch.
     */
    internal var mRetryCount: Int = 0

    /**
     * Created lazily on the first click and kept across clicks, so a later click restarts the same
     * download instead of building a new one.
     */
    internal var downloadManager: DownloadManager? = null

    private fun bindView(view: View) {
        appVersionInfo?.let { info ->
            val tvVersion = view.findViewById<TextView>(R.id.tv_version)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvVersion.text = "发现新版本（V${info.version}）"
            tvContent.text = info.descrition

            val tvUpdate = view.findViewById<TextView>(R.id.tv_update)
            // Disabling the button blocks repeated clicks while a download runs. The listener code
            // re-enables it only when the checksum fails or the retries run out.
            tvUpdate.setOnClickListener { v ->
                v.isEnabled = false

                // Fixed name in the cache directory, so each download overwrites the previous APK.
                val targetFile = File(requireActivity().cacheDir, "target.apk")

                if (downloadManager == null) {
                    downloadManager = DownloadManager("apk", info.appUrl, targetFile.absolutePath, object : DownloadManager.ProgressListener {
                        override fun progressChanged(read: Long, contentLength: Long, done: Boolean, tag: String) {
                            // Skips updates with an unknown or zero length, which would otherwise
                            // divide by zero.
                            if (contentLength <= 0) return
                            // Multiplies before dividing, so Long integer maths keeps the percent,
                            // e.g. read 512 of 2048 gives 51200 / 2048 = 25.
                            val progress = (100 * read / contentLength).toInt()
                            Log.d(TAG, "progress = $progress")

                            tvUpdate.text = progress.toString() + "%"
                        }

                        override fun onComplete(downloadInfo: DownloadInfo?) {
                            Log.d(TAG, "success = ${downloadInfo?.savePath}")

                            // 文件下载完成后，校验其MD5值

                            val fileMd5 = DigestUtil.md5Hex(targetFile).uppercase()
                            Log.d(TAG, "md5 = $fileMd5")

                            // Both sides are upper-cased, so the hex comparison ignores letter
                            // case.
                            if (fileMd5 != null && fileMd5 == info.md5Sec.uppercase()) {
                                // 文件校验匹配，启动安装

                                Toast.makeText(activity, "开始安装", Toast.LENGTH_SHORT).show()

                                AppUtils.installApk(activity, File(downloadInfo?.savePath))

                            } else {
                                // 如果校验失败，则重置状态以便重试
                                v.isEnabled = true
                                tvUpdate.text = "重试"
                                // Dropping the manager makes the next click build a new one and
                                // call start, rather than reStart on the rejected file.
                                downloadManager = null
                                mRetryCount = 0

                                Toast.makeText(activity, "文件下载失败，请重试", Toast.LENGTH_SHORT).show()

                                // Removes the rejected APK so the fresh download does not begin
                                // from its bytes.
                                if (targetFile.exists()) {
                                    targetFile.delete()
                                }
                            }
                        }

                        override fun onError(downloadInfo: DownloadInfo?, throwable: Throwable?) {

                            // mRetryCount is incremented before each restart, so at most
                            // RETRY_TOTAL (10) automatic restarts happen before the button comes
                            // back.
                            if (mRetryCount < RETRY_TOTAL) {
                                mRetryCount++
                                downloadManager?.reStart()
                            } else {
                                v.isEnabled = true
                                tvUpdate.text = "重试"
                                throwable?.printStackTrace()

                                Toast.makeText(activity, "文件下载失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                    downloadManager?.start()
                } else {
                    // A manual click on an existing manager gets a full new retry budget.
                    mRetryCount = 0
                    downloadManager?.reStart()
                }
            }

            val cancelView = view.findViewById<TextView>(R.id.tv_cancel)
            // Pauses rather than discards the download before closing the dialog.
            cancelView.setOnClickListener {
                downloadManager?.pause()
                dismiss()
            }

            //是否是强制更新
            if (isForceUpdate(info.lastForceUpdate, info.isUpdate)) {
                // With cancel gone, and back-key and outside touches blocked in onViewCreated,
                // this class offers no way to close a forced update.
                cancelView.visibility = View.GONE
            } else {
                cancelView.visibility = View.VISIBLE
            }
        }
    }
    /**
     *判断是否是强制更新
     */
    private fun isForceUpdate(lastForceUpdate:String?,update:Int?):Boolean{
        // Without a minimum version, only the server flag decides: update must equal 1.
        if (lastForceUpdate.isNullOrEmpty()) {
            return update != null && update == 1
        } else {
            val versionCodeList = lastForceUpdate.split(".")
            // A version with fewer than three dot parts falls back to the flag. Parts after the
            // third are ignored.
            if (versionCodeList.size < 3) return update != null && update == 1
            return try {
                // Packs major.minor.patch into one number for comparison with
                // BuildConfig.VERSION_CODE, e.g. "1.2.3" gives 100000 + 2000 + 30 = 102030.
                val lastForceVersionCode =
                    versionCodeList[0].toInt() * 100000 + versionCodeList[1].toInt() * 1000 + versionCodeList[2].toInt() * 10

                Log.e("hh","lastForceVersionCode->${lastForceVersionCode}")
                // version code of this build
                Log.e("hh","BuildConfig.VERSION_CODE->${BuildConfig.VERSION_CODE}")

                // A build older than the minimum forced version is always forced. Otherwise the
                // update flag decides.
                if (BuildConfig.VERSION_CODE < lastForceVersionCode) {
                    true
                } else {
                    if (update != null && update == 1) {
                        true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                // A non-numeric part makes toInt throw, so the decision falls back to the update
                // flag.
                if (update != null && update == 1) {
                    true
                } else {
                    false
                }
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            val window = it.window
            // Runs after the dialog exists, so the window tweaks apply to the shown dialog.
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window?.attributes
            lp?.gravity = Gravity.BOTTOM
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes = lp
            it.setCanceledOnTouchOutside(false)
            // Consumes the back key on press, so the dialog cannot be closed with it.
            it.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    true
                } else {
                    false
                }
            }
        }
    }

    internal val TAG = "UpdateDialog"


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.d(TAG, "onDismiss: ")
        // Cancels work registered with AppUpdater's network manager under this dialog as the key.
        AppUpdater.getInstance().getINetManager().cancel(this)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the window layout is only reliably sized once the dialog is
        // started. It makes the dialog span the screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Sets the DialogFragment's private dismissed and shown flags by reflection, as the
            // base show would do, because show is overridden here. If a field is missing or
            // inaccessible, the stack trace is printed and the add still proceeds.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            dismissed.isAccessible = true
            shownByMe.isAccessible = true
            dismissed.setBoolean(this, false)
            shownByMe.setBoolean(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Commits even after the host has saved its state, so showing does not throw at that
        // point, but the dialog may be lost on restore.
        ft.commitAllowingStateLoss()
    }

}
