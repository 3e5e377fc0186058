/*
 * Holds one guided-shoot template as parsed by Gson, with every field nullable so missing JSON
 * keys leave nulls rather than failing. The fields without @SerializedName map by their own field
 * names. Helper methods turn the 0/1 integer flags into booleans and choose which video URL to
 * play. isShot and isUsing are var, so callers can change them after parsing.
 */
package com.garmedex.template.bean

import com.garmedex.network.bean.CommonVideoBean
import com.google.gson.annotations.SerializedName

data class TemplateBean(
    // 封面
    @SerializedName("cover") val cover: String?,
    // 素材时长
    @SerializedName("storyboardDuration") val storyboardDuration: Double?,
    @SerializedName("originalSampleUrl") val originalSampleUrl: String?,
    //难度
    @SerializedName("difficulty") val difficulty: Int?,
    //模板id
    @SerializedName("id") val id: String?,
    //模板
    @SerializedName("guideshootName") val guideshootName: String?,
    // 所需人员
    @SerializedName("personnel") val personnel: String?,
    // 所需贴纸id
    @SerializedName("privateEffectId") val privateEffectId: String?,
    // 所需道具
    @SerializedName("tools") val tools: String?,
    @SerializedName("sort") val sort: Int?,
    // 分镜个数
    @SerializedName("storyboardCount") val storyboardCount: Int?,
    @SerializedName("template") val template: String?,
    //使用次数
    @SerializedName("usedCount") val usedCount: Int?,
    @SerializedName("guideshootType") val guideshootType: Int?,
    //分类名称
    @SerializedName("categoryName") val categoryName: String?,
    // 车系
    @SerializedName("carSeriesList") val seriesList: List<Series>?,

    // 成片样本视频
    @SerializedName("sampleVideoJson")
    val sampleVideoJson: CommonVideoBean?,

    // 字体
    @SerializedName("font")
    val font: String?,

    // 拍摄分镜个数
    @SerializedName("shotStoryboardCount")
    val shotStoryboardCount: Int?,

    // 是否含有拍摄内容，0：不包含，1：包含
    var isShot: Int?,

    // 是否是新模板，0：否，1：是
    val isNew: Int?,

    // 是否刚刚被使用
    var isUsing: Boolean?
) {

    /**
     * The values 0 and 1 match the codes stored in isShot.
     */
    enum class VideoShotStatus(val value: Int) {
        NO(0),
        YES(1)
    }

    /**
     * Null, 0 or any value other than 1 all give false.
     */
    fun isNew(): Boolean {
        return isNew != null && isNew == 1
    }

    fun isShot(): Boolean {
        return isShot != null && isShot == 1
    }

    /**
     * An empty SD string counts as absent. For example, SD "" with originalSampleUrl "x" returns
     * "x". If both are missing, the result is null.
     */
    fun getFinishedProductUrl(): String? {
        // 优先使用SD成片，有SD用SD， 否则再使用样本成片原视频
        return sampleVideoJson?.SD?.takeIf { it.isNotEmpty() } ?: originalSampleUrl
    }
}
