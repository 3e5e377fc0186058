/*
 * Gson model of a teaching video: constructor properties map to the JSON keys named in
 * @SerializedName, and the body properties hold display and download state.
 */
package com.pelnedex.business.bean.videoresposity

import com.google.gson.annotations.SerializedName

data class CloudTeachingVideoBean(
    @SerializedName("id")
    val id: String,
    @SerializedName("skillName")
    val name: String,
    @SerializedName("sampleVideoCover")
    val coverPath: String,
    @SerializedName("sampleVideoJson")
    var playUrlBean: SampleUrlBean?,
    @SerializedName("originalSampleUrl")
    var originUrl: String,
    @SerializedName("skillDuration")
    val duration: Long,
    @SerializedName("sampleVideoId")
    val sampleVideoId: String,
    @SerializedName("principalId")
    val principalId: String,
    @SerializedName("seriesId")
    val seriesId: String,
) {
    /**
     * Body properties sit outside the data class's equals, hashCode and copy, so download state
     * never affects equality.
     */
    var durationStr = "00:00"
    var playUrl = ""
    var downloadProgress = 0//下载的进度
    var hadDownload = false//是否已经下载过
    var fileName = ""//下载的名字
    var localPath = ""//下载的地址
    var downloadPath = ""//下载好的地址
}
