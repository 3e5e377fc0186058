/*
 * Process-wide object that downloads template resources with one DownloadManager per URL and
 * counts completed files against mSourceCount, which is 2 by default. Every success or failure is
 * posted on RxBus under "template_download". A success tagged TEMPLATE_TAG or LIC_TAG stores its
 * saved path, and any other tag registers the file as a font with the editor engine. Callers poll
 * checkFinished, and release pauses every manager and resets the counters.
 */
package com.garmedex.template.utils

import android.util.Log
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.network.download.DownloadInfo
import com.garmedex.network.download.DownloadManager
import com.garmedex.template.bean.RxTemplateDownloadBean
import com.galrarel.meishe.engine.EditorEngine
import java.io.File

object TemplateDownloadUtil {
    const val TEMPLATE_TAG: String = "TEMPLATE_TAG"
    const val LIC_TAG: String = "LIC_TAG"
    var mSourcePreparedCount = 0
    private val mDownloadManagerMap: HashMap<String, DownloadManager> by lazy {
        HashMap()
    }

    var mSourceCount = 2

    var mTemplatePath: String? = ""
    var mTemplateLicPath: String? = ""

    fun downloadFile(url: String, targetFile: File, md5: String?, tag: String?) {
        // A repeat call for the same URL restarts the existing manager, so its targetFile and tag
        // are not applied.
        var downloadManager = mDownloadManagerMap[url]
        if (downloadManager == null) {
            val listener = object : DownloadManager.ProgressListener {
                override fun progressChanged(read: Long, contentLength: Long, done: Boolean, tag: String) {
                    // Computed in Long before toInt, e.g. read 512 of contentLength 2048 gives
                    // 100*512/2048 = 25.
                    val progress = (100 * read / contentLength).toInt()
                    convertDownloadProgress(read, contentLength, progress, tag)
                }

                override fun onComplete(info: DownloadInfo?) {
                    convertDownloadSuccess(info?.savePath, info?.tag)
                }

                override fun onError(info: DownloadInfo?, throwable: Throwable?) {
                    convertDownloadFailure(throwable, info?.tag, info?.url)
                }
            }
            downloadManager = DownloadManager(tag, url, targetFile.absolutePath, listener)
            downloadManager.start()
            mDownloadManagerMap[url] = downloadManager
        } else {
            downloadManager.reStart()
        }
    }


    private fun convertDownloadProgress(read: Long, contentLength: Long, progress: Int, tag: String) {

    }

    private fun convertDownloadSuccess(savePath: String?, tag: String?) {
        Log.e("TemplateDownloadUtil", "convertDownloadSuccess->" + tag)
        RxBus.getIntanceBus().post(RxBean("template_download", RxTemplateDownloadBean(true, tag, savePath)))
        // Incremented for every success whatever the tag, so font downloads also count toward
        // mSourceCount.
        mSourcePreparedCount += 1
        if (tag == TEMPLATE_TAG) {
            mTemplatePath = savePath
        } else if (tag == LIC_TAG) {
            mTemplateLicPath = savePath
        } else {
            EditorEngine.getInstance().streamingContext.registerFontByFilePath(savePath ?: "")
        }
    }

    private fun convertDownloadFailure(throwable: Throwable?, tag: String?, downloadUrl: String?) {
        Log.e("TemplateDownloadUtil", "convertDownloadFailure->" + tag)
        RxBus.getIntanceBus().post(RxBean("template_download", RxTemplateDownloadBean(false, tag, null)))
        if (downloadUrl != null) {
            // Restarts the failed download through its stored manager; after release the map is
            // empty and nothing restarts.
            mDownloadManagerMap[downloadUrl]?.reStart()
        }
    }

    fun checkFinished(): Boolean {
        // Exact equality: with mSourceCount 2, two successes give true and a third makes it false
        // again.
        return mSourcePreparedCount == mSourceCount
    }

    fun release() {
        mDownloadManagerMap.forEach {
            it.value.pause()
        }
        mDownloadManagerMap.clear()
        // Resets to the default of two expected files and none prepared.
        initSourceCount()
    }

    private fun initSourceCount() {
        mSourceCount = 2
        mSourcePreparedCount = 0
    }
}
