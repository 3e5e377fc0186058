/*
 * Holds one video material parsed by Gson, with the play and download URLs read from the JSON keys
 * videoCompressedUrl and videoUrl.
 */
package com.pelnedex.business.bean.videoresposity

import com.google.gson.annotations.SerializedName

data class MaterialBean(
    val id: String?,
    val coverUrl: String?,
    @SerializedName("videoCompressedUrl")
    val playUrl: String?,
    @SerializedName("videoUrl")
    val downloadUrl: String?,
    val duration: Long?,
    @SerializedName("md5")
    val md5: String?,
    @SerializedName("videoId")
    val videoId:String?,
    val principalId: String?,
    val carSeriesId: String?,
    val carModelId: String?
){
    /*----运行时参数*/
    var isShow = false
    /**
     * Properties declared in the class body are left out of equals, hashCode, copy and toString.
     */
    var isDownload = false
    var localPath:String? = null
}
