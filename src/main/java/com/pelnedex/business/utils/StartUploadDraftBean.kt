/*
 * Runs the upload of an edited timeline on Dispatchers.IO, suspending the caller until startUpload
 * returns.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//专门为了上传草稿提供的函数式扩展
internal suspend fun startUploadDraftBean(
    editTimelineBean: AftTimelineBean?,
    userId: String,
    callback: (UserDraftOperationStatus, String, Int) -> Unit
) {
    withContext(Dispatchers.IO) {
        // A null bean does nothing, and callback is then never called.
        editTimelineBean?.let{
            with(AftTimelineUploadResourceManager) { it.startUpload(userId, callback) }
        }
    }
}
