/*
 * Holds one effect entry read from JSON by Gson, plus mutable download and list state that the app
 * fills in afterwards. modifyAssetType turns the root and full category names into a numeric
 * assetType, so it must run after deserialization and before anything reads assetType. Equality
 * and hashing look only at the JSON-backed constructor values. Download progress, flags and
 * position can therefore change without changing how the bean compares.
 */
package com.pelnedex.business.bean.newDraft

import com.google.gson.annotations.SerializedName
import com.sdk.meishesdk.bean.EffectCacheInfo

/**
 * Gson fills these by the SerializedName keys, not by the Kotlin names, so fileUrl lands in
 * effect, rootId in effect_category, resolutionId in effect_resolution and categoryId in
 * effect_type; each is nullable because a key may be missing.
 */
data class MatchEffectBean(
    @SerializedName("originEffectUuid")
    val originEffectUuid: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("fileUrl")
    val effect: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("fullCategoryName")
    val fullCategoryName: String?,
    @SerializedName("rootId")
    val effect_category: String?,
    @SerializedName("rootName")
    val rootName: String?,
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
    val md5: String?,
) {
    /**类型*/
    var assetType: Int = 0

    /**下载进度*/
    var downloadProgress: Int = -1

    /**是否下载完成*/
    var hadDownload = false

    /**下载类型*/
    var effectMode = 0

    /**错误信息*/
    var errorMsg = ""

    /**全路径下载地址*/
    var downPath = ""

    /**
     * Defaults to -1 until a caller assigns a slot; like the other body fields, it is not part of
     * equals or hashCode.
     */
    var position = -1

    var effectCacheInfo: EffectCacheInfo? = null

    /**
     * Nothing in this class keeps downloading, downloadError and hadDownload consistent with one
     * another, so callers must set them together.
     */
    var downloading = false

    var downloadError = false

    /** Derives the asset type from the root category name and the full category name. */
    fun modifyAssetType() {
        // The when has no else branch, so a null or unlisted rootName leaves assetType at its
        // current value, which is 0 if nothing has set it yet.
        when (this.rootName) {
            "滤镜" -> assetType = 2
            "转场" -> assetType = 5
            "贴纸" -> assetType = 4
            "动画" -> {
                // The checks run in order, so a name containing both "入动画" and "出动画" gets 27; a
                // null fullCategoryName makes each safe call yield null, which is not true, so it
                // falls through to 29.
                assetType = if (fullCategoryName?.contains("入动画") == true) {
                    27
                } else if (fullCategoryName?.contains("出动画") == true) {
                    28
                } else {
                    29
                }
            }
            "特效" -> assetType = 36
            "字幕" -> {
                // "组合动画" is only tested after the other two, so it yields 34 only when neither
                // "入动画" nor "出动画" appears; a null fullCategoryName gives 30.
                assetType = if (fullCategoryName?.contains("入动画") == true) {
                    32
                } else if (fullCategoryName?.contains("出动画") == true) {
                    33
                } else if (fullCategoryName?.contains("组合动画") == true) {
                    34
                } else {
                    30
                }
            }
            "复合字幕" -> assetType = 16
        }
    }

    /**
     * Hand-written in place of the data-class version; it prints the mutable download state but
     * prints no originEffectUuid, and it labels the output NewEffectBean.
     */
    override fun toString(): String {
        return "NewEffectBean(" +
                "cover=$cover, " +
                "effect=$effect, " +
                "categoryName=$categoryName, " +
                "fullCategoryName=$fullCategoryName, " +
                "effect_category=$effect_category, " +
                "rootName=$rootName, " +
                "effect_name=$effect_name, " +
                "effect_resolution=$effect_resolution, " +
                "effect_type=$effect_type, " +
                "effect_uuid=$effect_uuid, " +
                "id=$id, " +
                "md5=$md5, " +
                "assetType=$assetType, " +
                "downloadProgress=$downloadProgress," +
                " hadDownload=$hadDownload, " +
                "effectMode=$effectMode, " +
                "errorMsg='$errorMsg', " +
                "downPath='$downPath', " +
                "position=$position, " +
                "effectCacheInfo=$effectCacheInfo, " +
                "downloading=$downloading, " +
                "downloadError=$downloadError)"
    }


    /**
     * Compares only the 13 constructor properties, so two beans at different download stages or
     * positions still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchEffectBean) return false

        if (originEffectUuid != other.originEffectUuid) return false
        if (cover != other.cover) return false
        if (effect != other.effect) return false
        if (categoryName != other.categoryName) return false
        if (fullCategoryName != other.fullCategoryName) return false
        if (effect_category != other.effect_category) return false
        if (rootName != other.rootName) return false
        if (effect_name != other.effect_name) return false
        if (effect_resolution != other.effect_resolution) return false
        if (effect_type != other.effect_type) return false
        if (effect_uuid != other.effect_uuid) return false
        if (id != other.id) return false
        if (md5 != other.md5) return false

        return true
    }

    /**
     * Hashes the same 13 fields in the same order as equals, keeping equal beans' hashes equal; a
     * null field adds 0, so all-null fields give 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = originEffectUuid?.hashCode() ?: 0
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (effect?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (fullCategoryName?.hashCode() ?: 0)
        result = 31 * result + (effect_category?.hashCode() ?: 0)
        result = 31 * result + (rootName?.hashCode() ?: 0)
        result = 31 * result + (effect_name?.hashCode() ?: 0)
        result = 31 * result + (effect_resolution?.hashCode() ?: 0)
        result = 31 * result + (effect_type?.hashCode() ?: 0)
        result = 31 * result + (effect_uuid?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (md5?.hashCode() ?: 0)
        return result
    }

}
