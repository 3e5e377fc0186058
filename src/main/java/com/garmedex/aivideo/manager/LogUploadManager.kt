/*
 * Runs log uploads through its own UploadHelper, kept apart from the draft one so the two never
 * share progress, sizes or callbacks. Unlike the draft manager, it keeps no publish bean, has no
 * token refresh, and registers no default callback. Callers must add their own callback to learn
 * of progress or completion. Adding and removing are checked against the current list, so a
 * callback is never held twice.
 */
package com.garmedex.aivideo.manager

import android.content.Context
import com.garmedex.aivideo.util.UploadHelper
import com.garmedex.common.bean.AliPublishBean

object LogUploadManager {
    private const val TAG = "LogUploadManager"
    private var uploadHelper: UploadHelper = UploadHelper()

    fun addUploadCallback(uploadCallback: UploadHelper.UploadCallback) {
        if (!uploadHelper.containsUploadCallback(uploadCallback)) {
            uploadHelper.addUploadCallback(uploadCallback)
        }
    }

    fun removeUploadCallback(uploadCallback: UploadHelper.UploadCallback) {
        if (uploadHelper.containsUploadCallback(uploadCallback)) {
            uploadHelper.removeUploadCallback(uploadCallback)
        }
    }

    fun getCurrentSize(): Long {
        return uploadHelper.currentSize
    }

    fun getTotalSize(): Long {
        return uploadHelper.totalSize
    }

    fun isUploading(): Boolean {
        return uploadHelper.isUploading
    }

    fun upload(context: Context, aliPublishBean: AliPublishBean) {
        uploadHelper.upload(
            context,
            aliPublishBean,
            UploadHelper.UploadExtParam(UploadHelper.DataUploadType.LOG)
        )
    }
}
