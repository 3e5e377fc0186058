/*
 * Tracks one resource to upload for a project; data-class equality covers only id, projectId and
 * timelineKey, not upload progress.
 */
package com.pelnedex.business.bean.newDraft

data class AftUploadResourceBean(
    val id: String,
    val projectId: String,
    var timelineKey: String
) {
    var uploadOssPath: String? = null
    var tempUploadOssPath: String? = null
    var uploadUrl: String? = null

    /**上传路径*/
    var uploadLocalPath: String? = null
    var md5: String = ""
    var isUploaded: Boolean = false
    /**当前任务是否需要去更新*/
    var isCurrentTaskUpload: Boolean = false

}
