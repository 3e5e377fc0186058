/*
 * Holds one user's cloud draft record with all sixteen fields non-null, and overrides toString to
 * print each field as a name:value pair.
 */
package com.pelnedex.business.bean.newDraft

/**
 * 功能描述：用户云端草稿对应的类
 */

data class UserCloudDraftBean(
    val actor: String,
    val atime: String,
    val cover: String,
    val creator: String,
    val ctime: String,
    val draftFileId: String,
    val draftFileMd5: String,
    val draftFileStorageSize: Int,
    val draftFileUrl: String,
    val draftName: String,
    val duration: Int,
    val guideshootId: String,
    val guideshootName: String,
    val id: String,
    val mtime: String,
    val userId: String
) {
    /**
     * Replaces the data-class default, so the output has no class name or parentheses; pairs are
     * separated by spaces, and the duration label uses a full-width colon.
     */
    override fun toString(): String {
        return "actor:$actor atime:$atime cover:$cover creator:$creator ctime:$ctime draftFileId :$draftFileId " +
                "draftFileMd5:$draftFileMd5 draftFileStorageSize:$draftFileStorageSize draftFileUrl:$draftFileUrl " +
                "draftName:$draftName duration：$duration guideshootId:$guideshootId guideshootName:$guideshootName " +
                "id:$id mtime:$mtime userId:$userId"
    }
}
