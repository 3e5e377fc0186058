/*
 * Describes one local draft for listing; toString prints all fields, but data-class equality uses
 * only the five constructor values.
 */
package com.pelnedex.business.bean.newDraft

data class LocalDraftBean(
    val projectId: String,
    val draftName: String,
    val coverPath: String,
    val fileSize: String,
    val durationStr:String,
) {
    /**
     * Stays NOT_EXSITED_CLOUD until a caller assigns another status.
     */
    var userLocalDraftStatus: UserLocalDraftStatus = UserLocalDraftStatus.NOT_EXSITED_CLOUD
    var lastModifyTime: Long = 0
    var duration: Int = 0
    override fun toString(): String {
        return "projectId:$projectId draftName:$draftName coverPath:$coverPath fileSize:$fileSize durationStr:$durationStr " +
                "userLocalDraftStatus:$userLocalDraftStatus lastModifyTime:$lastModifyTime duration:$duration "
    }
}
