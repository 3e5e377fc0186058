/*
 * Material item filled by Gson, where JSON fields videoCompressedUrl and videoUrl fill playUrl and
 * downloadUrl. Equality and hash use only id, so copies with the same id match in sets and lists
 * whatever their URLs or local state.
 */
package com.garmedex.template.colud_source_material.bean

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class MaterialBean(
    val id: String?,
    val materialTitle: String?,
    val coverUrl: String?,
    @SerializedName("videoCompressedUrl")
    val playUrl: String?,
    @SerializedName("videoUrl")
    var downloadUrl: String?,
    val duration: Long?,
    val md5: String?,
    val videoId: String?,
    val principalId: String?,
    val carSeriesId: String?,
    val carModelId: String?
) {
    var isDownload = false
    var isShow = false
    var localPath: String? = null
    fun getRealPlayUrl(): String {
        if (playUrl.isNullOrEmpty()) return ""
        // A value containing SD is parsed as a JSON object and its SD entry returned, e.g.
        // {"SD":"a.mp4"} gives a.mp4; otherwise the raw URL is used.
        return if (playUrl.contains("SD")) {
            Gson().fromJson(playUrl, JsonObject::class.java).get("SD").asString
        } else playUrl
    }

    fun getRealDownloadUrl(): String {
        if (downloadUrl.isNullOrEmpty()) return ""
        return if (downloadUrl!!.contains("SD")) {
            Gson().fromJson(downloadUrl, JsonObject::class.java).get("SD").asString
        } else downloadUrl!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaterialBean) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        return id?.hashCode() ?: 0
    }
}
