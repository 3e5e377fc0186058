/*
 * Holds one effect record read by Gson, where the JSON keys differ from several property names
 * (for example "fileUrl" fills effect and "rootId" fills effect_category), together with download
 * state that callers change afterwards. assetType is derived only when modifyAssetType is called,
 * from rootName and fullCategoryName. The body vars are outside the constructor, so equals,
 * hashCode and copy ignore them, while the hand-written toString includes them.
 */
package com.pelnedex.business.bean.newDraft

import com.google.gson.annotations.SerializedName
import com.sdk.meishesdk.bean.EffectCacheInfo

data class NewEffectBean(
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
    val md5: String?
) {
    /**
     * Stays 0 until modifyAssetType runs, and stays 0 afterwards if rootName is null or matches
     * none of the listed roots.
     */
    var assetType: Int = 0

    /**
     * Chooses the case by rootName first; for the "动画" and "字幕" roots, fullCategoryName is then
     * tested with contains in a fixed order, so the first matching substring wins.
     */
    fun modifyAssetType() {
        when (rootName) {
            "转场" -> {
                assetType = 5
            }
            "贴纸" -> {
                assetType = 4
            }
            "动画" -> {
                when {
                    // A null fullCategoryName makes this null, not true, so it falls through to
                    // the else value of 29.
                    fullCategoryName?.contains("入动画") == true -> {
                        assetType = 27
                    }
                    fullCategoryName?.contains("出动画") == true -> {
                        assetType = 28
                    }
                    else -> {
                        assetType = 29
                    }
                }
            }
            "滤镜" -> {
                assetType = 2
            }
            "字幕" -> {
                when {
                    fullCategoryName?.contains("入动画") == true -> {
                        assetType = 32
                    }
                    fullCategoryName?.contains("出动画") == true -> {
                        assetType = 33
                    }
                    // Tested after 入动画 and 出动画, so a name containing both 入动画 and 组合动画 gets 32,
                    // not 34.
                    fullCategoryName?.contains("组合动画") == true -> {
                        assetType = 34
                    }
                    else -> {
                        assetType = 30
                    }
                }
            }
            "复合字幕" -> {
                assetType = 16
            }
            "特效" -> {
                assetType = 36
            }
        }
    }

    /**
     * Written out by hand because the generated data-class toString covers only constructor
     * properties, so download state would otherwise be missing.
     */
    override fun toString(): String {
        return "NewEffectBean(cover=$cover, effect=$effect, categoryName=$categoryName, fullCategoryName=$fullCategoryName, effect_category=$effect_category, rootName=$rootName, effect_name=$effect_name, effect_resolution=$effect_resolution, effect_type=$effect_type, effect_uuid=$effect_uuid, id=$id, md5=$md5, assetType=$assetType, downloadProgress=$downloadProgress, hadDownload=$hadDownload, effectMode=$effectMode, errorMsg='$errorMsg', downPath='$downPath', position=$position, effectCacheInfo=$effectCacheInfo, downloading=$downloading, downloadError=$downloadError)"
    }

    //下载进度
    var downloadProgress: Int = -1

    //是否下载完毕
    var hadDownload: Boolean = false

    var effectMode: Int = 0

    //失败消息
    var errorMsg: String = ""

    //下载路径
    var downPath: String = ""

    //当前位置
    var position: Int = -1

    var effectCacheInfo: EffectCacheInfo? = null

    /**
     * Nothing here keeps downloading, downloadError and hadDownload consistent, so callers must
     * update them together.
     */
    var downloading: Boolean = false

    var downloadError: Boolean = false
}
