/*
 * Uploads a user's draft through AftTimelineFromNewDraftManager and passes each reported status
 * back to the caller, prefixed with this task's own projectId as the draft id.
 */
package com.pelnedex.business.utils

import androidx.appcompat.app.AppCompatActivity
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import java.lang.ref.WeakReference

class UploadUserDraftTask(
    val activity: WeakReference<AppCompatActivity>?,
    val userId: String,
    val projectId: String,
    val isOverrideSelfCloud: Boolean,
    val callback: (draftId: String, projectId: String, status: UserDraftOperationStatus, msg: String?, progress: Int) -> Unit
) : NewExportTask(projectId) {
    override fun execute() {
        AftTimelineFromNewDraftManager.startUploadDraft2(
            activity,
            userId,
            projectId,
            isOverrideSelfCloud
        ) { resultProjectId, status, msg, progress ->
            callback(this.projectId, resultProjectId, status, msg, progress)
        }
    }

    /**
     * This reports true regardless of upload state.
     */
    override fun isExecuted(): Boolean {
        return true
    }

    /**
     * Cancels through the upload resource manager itself, so it is not limited to this task's
     * upload.
     */
    override fun cancel() {
        AftTimelineUploadResourceManager.cancelUpload()
    }
}
