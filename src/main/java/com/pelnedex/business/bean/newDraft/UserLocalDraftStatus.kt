package com.pelnedex.business.bean.newDraft

/**
 * 功能描述：用户本地草稿的状态
 */
enum class UserLocalDraftStatus {
    NOT_EXSITED_CLOUD,//未存在云端
    /**
     * A matching md5 means the local edit is unchanged from the cloud copy.
     */
    EXSITED_CLOUD_SAME_MD5,//存在云端相同md5码
    EXISTED_CLOUD_NOT_SAME_MD5, // 存在云端不同md5码
    CONTINUE_UPLOAD, //继续上传
    NOT_COMPLETE_DRAFT, //未完成编辑的草稿
    UPLOADING  //正在上传中
}
