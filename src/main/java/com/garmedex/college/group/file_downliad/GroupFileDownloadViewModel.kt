/*
 * Drives one file download through the optional IDownloadService and opens the saved file
 * afterwards. Callers must set downloadUrl and savePath first, because startDownLoad and openFile
 * read them. startDownLoad keeps the returned task id for cancel, and unRegister cancels before
 * detaching from the service.
 */
package com.garmedex.college.group.file_downliad

import android.app.Application
import android.content.Intent
import com.garmedex.college.utils.OpenFile
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IDownloadService
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.utils.ToastUtils

class GroupFileDownloadViewModel(application: Application) : CommonPageViewModel(application) {

    /**
     * -1 means no download has started. It becomes null if startDownLoad runs with no download
     * service loaded.
     */
    private var mTaskId: Long? = -1

    val downloadUtil: IDownloadService? by lazy {
        CommonAutoServiceLoader.downloadUtil
    }
    var savePath: String = ""
    var downloadUrl: String = ""
    fun cancel() {
        if (mTaskId != -1L) {
            downloadUtil?.cancel(mTaskId, false)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun startDownLoad() {
        mTaskId = downloadUtil?.startDownLoad(downloadUrl, savePath)
    }

    fun openFile(function: (Intent) -> Unit) {
        val intent = OpenFile.getIntent(savePath, getApplication<Application>())
        // A null intent means the file cannot be opened. The caller's function runs only with a
        // non-null intent.
        if (intent == null) {
            ToastUtils.showShort("打开失败,暂不支持")
        } else {
            function(intent)
        }
    }

    fun unRegister() {
        cancel()
        downloadUtil?.unRegister()
    }

}
