/*
 * Carries one cloud video record whose constructor fields map onto JSON keys of the same name,
 * plus body fields holding download progress, local paths and play or download URLs.
 */
package com.pelnedex.business.bean.videoresposity

import com.google.gson.annotations.SerializedName

/**
 * videoCompressedUrl is the only constructor field that is both nullable and reassignable.
 */
data class CloudBrandVideoBean(
    @SerializedName("id")
    val id: String,
    @SerializedName("carModelId")
    val carModelId: String,
    @SerializedName("carSeriesId")
    val carSeriesId: String,
    @SerializedName("coverUrl")
    val coverUrl: String,
    @SerializedName("ctime")
    val ctime: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("materialBrandId")
    val materialBrandId: String,
    @SerializedName("materialCode")
    val materialCode: String,
    @SerializedName("materialTitle")
    val materialTitle: String,
    @SerializedName("mtime")
    val mtime: String,
    @SerializedName("principalId")
    val principalId: String,
    @SerializedName("scope")
    val scope: Int,
    @SerializedName("videoCompressedUrl")
    var videoCompressedUrl: String?,
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("videoUrl")
    val videoUrl: String
) {
    /**
     * Body fields sit outside the primary constructor, so data class equals, hashCode, toString
     * and copy ignore them.
     */
    var downloadProgress: Int = 0

    //是否已经下载过
    var hadDownload: Boolean = false
    var durationStr = "00:00"
    var downloadPath = ""
    var fileName = ""
    var localPath = ""
    var playUrl = ""
    var downloadUrl = ""
}
