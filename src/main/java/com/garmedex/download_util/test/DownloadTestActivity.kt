/*
 * A test screen that drives one download through the service returned by CommonAutoServiceLoader.
 * The status TextView's label doubles as the state. The listeners set it to start, pause, resume,
 * re-download or waiting text. The click handler reads it back to choose start, stop, resume or
 * restart. mTaskId holds the id returned by the start call, and the other calls reuse it.
 * Listeners are registered in onCreate and released through unRegister in onDestroy.
 */
package com.garmedex.download_util.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IDownloadService
import com.garmedex.common.utils.ToastUtils
import com.garmedex.download_util.R
import com.garmedex.download_util.widget.HorizontalProgressBarWithNumber
import java.io.File

class DownloadTestActivity : AppCompatActivity() {

    /**
     * Nullable, and every call uses the safe-call operator, so if the loader yields null the
     * labels still show but taps do nothing.
     */
    val downloadUtil: IDownloadService? by lazy { CommonAutoServiceLoader.getDownloadUtil() }

    companion object {

        @JvmStatic
        fun launch(testActivity: Activity) {
            testActivity.startActivity(
                Intent(
                    testActivity,
                    DownloadTestActivity::class.java
                )
            )
        }
    }

    var downloadUrl = "https://y.qq.com/download/import/QQMusic-import-1.2.1.zip"
    /**
     * Stays -1 until startDownLoad returns an id, so pausing, resuming or deleting before a start
     * passes -1.
     */
    var mTaskId = -1L
    /**
     * The text here is read back by the click handler, so the labels written by the listeners must
     * match the strings compared there exactly.
     */
    val stateTv by lazy { this.findViewById<TextView>(R.id.action) }
    val url by lazy { this.findViewById<TextView>(R.id.url) }
    val path by lazy { this.findViewById<TextView>(R.id.path) }
    val progressBar by lazy { this.findViewById<HorizontalProgressBarWithNumber>(R.id.progressBar) }
    val size by lazy { this.findViewById<TextView>(R.id.size) }
    val speedTv by lazy { this.findViewById<TextView>(R.id.speed) }
    val delete by lazy { this.findViewById<TextView>(R.id.delete) }
    val setting by lazy { this.findViewById<TextView>(R.id.setting) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_test)

        val savePath = filesDir.path + File.separator + "materialDownload" + File.separator + "test.zip"

        url.text = "下载地址：$downloadUrl"
        path.text = "保存地址：$savePath"

        downloadUtil?.setCacheStrategy(downloadUtil?.get_DirectoryMaxSize2g_CacheStrategy())
        // Four callbacks follow: started with size, progress, failure and completion. Each one
        // acts only when its url equals downloadUrl, so events from other tasks are ignored.
        downloadUtil?.setDefaultListener({ url, fileSize ->
            if (downloadUrl == url) {
                size.text = fileSize.toString()
                progressBar.progress = 0
                // After a start the label becomes "pause", so the next tap stops the task.
                stateTv.text = "暂停"
            }
        }, { url, progress, speed, downloadProgress, fileSize ->
            if (downloadUrl == url) {
                stateTv.text = "暂停"
                progressBar.progress = progress
                speedTv.text = speed
            }
        }, { url ->
            if (url == null) {
                ToastUtils.showShort("操作错误")
            } else {
                if (downloadUrl == url) {
                    stateTv.text = "重新下载"
                }
            }
        }, { url, path, md5 ->
            Log.e("xx", "下载完成")
            if (downloadUrl == url) {
                speedTv.text = "----"
                // Completion forces 100, so progress values are taken to run from 0 to 100.
                progressBar.progress = 100
                stateTv.text = "已完成"
            }
        })

        downloadUtil?.setTaskWaitListener { url ->
            if (downloadUrl == url) {
                stateTv.text = "等待中"
            }
        }
        downloadUtil?.setTaskCancelListener { url ->
            if (downloadUrl == url) {
                // Cancel restores the "start download" label, so the next tap starts a fresh task
                // and replaces mTaskId.
                stateTv.text = "开始下载"
            }
        }
        downloadUtil?.setTaskStopListener { url ->
            if (downloadUrl == url) {
                stateTv.text = "恢复"
            }
        }
        downloadUtil?.setTaskResumeListener { url ->
            if (downloadUrl == url) {
                stateTv.text = "暂停"
            }
        }

        // Each click handler blocks further clicks on its view for one second
        delete.setOnClickListener {
            delete.isClickable = false
            progressBar.progress = 0
            downloadUtil?.cancel(mTaskId, true)
            delete.postDelayed({ delete.isClickable = true }, 1000L)
        }

        stateTv.setOnClickListener {
            stateTv.isClickable = false
            val state = stateTv.text
            if (state == "开始下载") {
                // If the service is null, the elvis operator keeps the previous id.
                mTaskId = downloadUtil?.startDownLoad(downloadUrl, savePath) ?: mTaskId
            } else if (state == "暂停") {
                downloadUtil?.stop(mTaskId)
            } else if (state == "恢复") {
                downloadUtil?.resume(mTaskId)
            } else if (state == "重新下载") {
                downloadUtil?.reStart(mTaskId)
            }
            stateTv.postDelayed({ stateTv.isClickable = true }, 1000L)
        }

        setting.setOnClickListener {
            setting.isClickable = false
            DownloadSettingActivity.launch(this)
            setting.postDelayed({ setting.isClickable = true }, 1000L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the listener registration in onCreate.
        downloadUtil?.unRegister()
    }
}
