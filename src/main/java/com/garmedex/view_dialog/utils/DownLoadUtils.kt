/*
 * Wraps a download service obtained lazily from a service loader and remembers the task id from
 * startDownLoad, so cancel and unRegister act on that task; set downloadUrl and savePath before
 * starting.
 */
package com.garmedex.view_dialog.utils

import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IDownloadService

class DownLoadUtils {
    val downloadUtil: IDownloadService? by lazy { CommonAutoServiceLoader.getDownloadUtil() }

    //没有下载的时候是-1
    private var mTaskId: Long? = -1

    var savePath = ""

    var downloadUrl= ""

    fun cancel() {
        downloadUtil?.cancel(mTaskId, true)
    }

    fun unRegister() {
        cancel()
        downloadUtil?.unRegister()
    }

    fun startDownLoad() {
        mTaskId = downloadUtil?.startDownLoad(downloadUrl,savePath)
    }
}
