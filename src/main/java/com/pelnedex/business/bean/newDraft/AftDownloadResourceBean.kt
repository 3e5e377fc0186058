/*
 * Describes one project resource to download: identity fields come from the constructor, while
 * paths, md5 and the downloaded flag are mutable and set later.
 */
package com.pelnedex.business.bean.newDraft

/**
 * 下载资源bean
 */
data class AftDownloadResourceBean(
    val id: String,                    // 唯一ID
    val projectId: String,             // 工程ID
    var timelineKey: String,           // 覆盖片段ID
    val tag: String,                   //  tag标签 覆盖类型，如cover
){
    var ossPath : String= ""               //  原始OSS路径
    var downloadUrl : String?= null
    var downloadPath : String?= null       //下载地址
    var coverPath : String = ""
    var md5 : String = ""
    var isDownload : Boolean = false


    /**
     * Prints every field except coverPath, and an unset downloadUrl or downloadPath shows as null.
     */
    override fun toString(): String {
        return "AftDownloadResourceBean(id='$id', projectId='$projectId', timelineKey='$timelineKey', tag='$tag', ossPath='$ossPath', downloadUrl=$downloadUrl, downloadPath=$downloadPath, md5='$md5', isDownload=$isDownload)"
    }


}
