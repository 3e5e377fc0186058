package com.pelnedex.business.bean.newDraft

/**
 * 功能描述：请求用户草稿bean
 */
data class RequestUserCloudDraftBean(
    val guideshootId: String?,//草稿导拍源id
    val cover: String?,  //剪辑封面 不一定必传 但最好有
    val draftFileId: String?,//存储草稿文件的云端id
    val draftFileMd5: String?,//草稿源文件校验码 校验剪辑是否修改
    val draftFileStorageSize: Int?,//草稿本地文件大小
    val draftFileUrl: String?,//草稿文件的url
    val draftName: String?,   //草稿剪辑名称 建议用剪辑内容相关用作对剪辑的描述
    val duration: Int?,//草稿时长
    val platform: String?//创建草稿平台
)
