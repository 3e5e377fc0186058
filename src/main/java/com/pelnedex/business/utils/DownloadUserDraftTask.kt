/*
 * Delegates a user draft download to startDownloadDraft and relays every status through the
 * callback. The project id from the latest callback is stored so that cancel can report a CANCEL
 * status for it with progress -1.
 */
package com.pelnedex.business.utils

import androidx.appcompat.app.AppCompatActivity
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import java.lang.ref.WeakReference

class DownloadUserDraftTask(
    val activity: WeakReference<AppCompatActivity>?,
    val projectId: String,
    val jsonUrl: String,
    val isOverrideSelfCloud: Boolean,
    val callback: (projectId: String, status: UserDraftOperationStatus, message: String?, progress:Int) -> Unit,
) : NewExportTask(projectId){

    /**
     * This stays null until the first status arrives, and cancel uses it to decide whether to send
     * a CANCEL status.
     */
    var resultProjectId: String? = null

    override fun execute() {
        AftTimelineFromNewDraftManager.startDownloadDraft(activity, projectId, jsonUrl, isOverrideSelfCloud){pid, status, msg, progress->
            resultProjectId = pid
            callback.invoke(pid,status, msg, progress)
        }
    }

    /**
     * This returns true whether or not the download has finished or succeeded.
     */
    override fun isExecuted(): Boolean {
        return true
    }

    override fun cancel() {
        AftTimelineDownloadResourceManager.cancelDownload(projectId)
        // The CANCEL status carries the project id reported by the download, while the download is
        // cancelled by the constructor's projectId.
        resultProjectId?.let {
            callback.invoke(
                it,
                UserDraftOperationStatus.DOWNLOAD_DRAFT_CANCEL,
                "",
                -1
            )
        }
    }

}
