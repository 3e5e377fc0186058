/*
 * Listens to one font's download and then continues through the shared font list by calling the
 * manager's downloadSingleFontBean with false, passing singleCallBack through as the completion. A
 * completed download marks the font DOWNLOADED and saves a local copy before it continues. A
 * non-timeout error marks it DOWNLOAD_FAILED, and a timeout continues without changing its status.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.download.DownloadInfo
import com.galrarel.network.download.DownloadManager
import com.sdk.meishesdk.bean.FontBean
import com.sdk.meishesdk.bean.FontStatus

class SingleFontDownloadListener(private val downloadBean: FontBean
                                 , private val beans: List<FontBean>, private val singleCallBack: () -> Unit)
    : DownloadManager.ProgressListener {
    override fun progressChanged(savePath: String?, read: Long, contentLength: Long, done: Boolean) {
        Log.v("AftTimelineDownloadReso", "progressChanged: download:$read/$contentLength")
    }

    override fun onComplete(info: DownloadInfo?) {
        // A null info skips the status update, the save and the continuation, so this listener
        // never reaches singleCallBack.
        info?.apply {
            downloadBean.status = FontStatus.DOWNLOADED.value
            AftTimelineDownloadResourceManager.convert2LocalBeanAndSave(downloadBean, true)
            Log.v("AftTimelineDownloadReso", "onComplete: downloadFontStatus:${downloadBean.status}")
            AftTimelineDownloadResourceManager.downloadSingleFontBean(false, beans) {
                singleCallBack.invoke()
            }
        }
    }

    override fun onError(info: DownloadInfo?, error: Throwable?) {
        (error?.message ?: "").apply {
            when {
                // A timeout keeps the font's current status and moves straight on to the next
                // download step.
                contains("timeout") -> {
                    Log.v("AftTimelineDownloadReso", "downloadSingleFontBean timeout: ${error?.message}")
                    AftTimelineDownloadResourceManager.downloadSingleFontBean(false, beans) {
                        singleCallBack.invoke()
                    }
                }
                else -> {
                    Log.v("AftTimelineDownloadReso", "downloadSingleFontBean onError: ${error?.message}")
                    downloadBean.status = FontStatus.DOWNLOAD_FAILED.value
                    AftTimelineDownloadResourceManager.downloadSingleFontBean(false, beans) {
                        singleCallBack.invoke()
                    }
                }
            }
        }
    }
}
