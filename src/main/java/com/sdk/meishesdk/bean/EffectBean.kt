/*
 * Holds one effect entry that Gson reads from JSON keys named differently from the fields. It also
 * holds download state that is filled in after parsing.
 */
package com.sdk.meishesdk.bean

import com.google.gson.annotations.SerializedName

data class EffectBean(
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("fileUrl")
    val effect: String?,
    @SerializedName("rootId")
    val effect_category: String?,
    @SerializedName("effectName")
    val effect_name: String?,
    @SerializedName("resolutionId")
    val effect_resolution: String?,
    @SerializedName("categoryId")
    val effect_type: String?,
    @SerializedName("effectUuid")
    val effect_uuid: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("md5")
    val md5: String?
) {
    /**
     * Properties declared in the class body are not constructor parameters. They are left out of
     * equals, hashCode, toString and copy, so two beans that differ only in download state are
     * equal.
     */
    var downloadError = false
    var downloading = false
    var effectCacheInfo: EffectCacheInfo? = null
    var effectMode = 0

    /**
     * 下载进度
     */
    var downloadProgress: Int = -1

    /**
     * 失败原因
     */
    var errorMsg = ""

    /**
     * 路径
     */
    var downPath: String = ""

    /**
     * 位置
     */
    var position = -1

    /**
     * 是否已下载
     */
    var hadDownload = false
}
