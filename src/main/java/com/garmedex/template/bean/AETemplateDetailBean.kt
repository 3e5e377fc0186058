/*
 * A parcelable template detail with its list of storyboards. Every URL getter in the file uses the
 * same fallback: it returns the SD address of a CommonVideoBean when the bean exists and its SD is
 * non-empty, and otherwise returns the matching original URL.
 */
package com.garmedex.template.bean

import android.os.Parcelable
import com.garmedex.network.bean.CommonVideoBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor properties only, so any
 * field that must survive being written to a Parcel has to stay in the constructor.
 */
@Parcelize
data class AETemplateDetailBean(
    val categoryId: String?,

    val cover: String?,

    val difficulty: Int?,

    val fingerprintId: String?,

    val font: String?,

    val guideshootName: String?,

    var id: String?,

    val interpretVideo: String?,

    val interpretVideoId: String?,

    val interpretVideoJson: CommonVideoBean?,

    val originalInterpretUrl: String?,

    val originalSampleUrl: String?,

    val personnel: String?,

    val sampleVideo: String?,

    val sampleVideoId: String?,

    val sampleVideoJson: CommonVideoBean?,

    val storyboardCount: Int?,

    val storyboardDuration: Double?,

    val storyboards: MutableList<Storyboard>?,

    val template: String?,

    val templateMd5: String?,

    val templateUuid: String?,

    // 工具名称
    val tools: String?,

    // 使用次数
    val usedCount: Int?,

    // 分类名称
    @SerializedName("categoryName")
    val categoryName: String?,

    // 分镜数量
    @SerializedName("shotStoryboardCount")
    val shotStoryboardCount: Int?,

    val principalId: String?,

    val principalName: String?,

    val carSeriesId: String?,

    val carSeriesName: String?,

    ) : Parcelable {


    /**
     * 模板成片地址
     * 优先使用 sampleVideoJson 的 sd 地址
     * 如果为空，降级使用 originalSampleUrl
     */
    fun getFinishedProductUrl(): String? {
        // The elvis operator returns early when the whole video bean is absent. The fallback
        // originalSampleUrl may itself be null, so callers must handle a null result.
        val templateSampleVideoJson = sampleVideoJson ?: return originalSampleUrl

        // isNullOrEmpty treats a null SD and "" the same way. For example, SD = "" with
        // originalSampleUrl = "a.mp4" returns "a.mp4". A whitespace-only SD is not empty, so it is
        // returned as it is.
        return if (templateSampleVideoJson.SD.isNullOrEmpty()) originalSampleUrl else templateSampleVideoJson.SD
    }

    /**
     * 模板教学视频地址
     * 优先使用 interpretVideoJson 的 sd 地址
     * 如果为空，降级使用 originalInterpretUrl
     */
    fun getTeachingUrl(): String? {
        // Same fallback as the finished-product URL, but it reads the interpret video bean and
        // falls back to originalInterpretUrl.
        val templateInterpretVideoJson = interpretVideoJson ?: return originalInterpretUrl

        return if (templateInterpretVideoJson.SD.isNullOrEmpty()) originalInterpretUrl else templateInterpretVideoJson.SD
    }

    /**
     * The four trailing var fields default to null, so constructor calls may omit them and callers
     * can assign them after the object is built.
     */
    @Parcelize
    data class Storyboard(
        val cover: String?,

        val duration: Double?,

        val durationMs: Long?,

        val footageId: String?,

        val guideshootId: String?,

        val id: String?,

        val inpoint: Long?,

        val originalSampleUrl: String?,

        val originalTeachingUrl: String?,

        val outpoint: Long?,

        val promptText: String?,

        val sampleVideo: String?,

        val sampleVideoId: String?,

        val sampleVideoJson: CommonVideoBean?,

        val sort: Int?,

        val storyboardMd5: String?,

        val storyboardName: String?,

        val storyboardType: Int?,

        val teachingVideo: String?,

        val teachingVideoId: String?,

        val teachingVideoJson: CommonVideoBean?,

        val trimIn: Long?,

        val trimOut: Long?,

        val uiKey: String?,

        // 分镜类型代码列表
        val storyboardRuleCodes: ArrayList<String>?,

        // 目标项目 ID
        var storagePathPrincipalId: String? = null,

        var principalName: String? = null,

        var carSeriesName: String? = null,

        // 目标车系 ID
        var storagePathCarSeriesId: String? = null,

    ) : Parcelable {

        /**
         * 模板分镜教学示例视频地址
         * 优先使用 teachingVideoJson，如果 teachingVideoJson 为空或其地址为空，则使用 originalTeachingUrl
         */
        fun getTeachingExampleVideoUrl(): String? {
            // The teaching example uses teachingVideoJson's SD address, and falls back to
            // originalTeachingUrl when the bean is null or SD is null or empty.
            val templateTeachingVideoJson = teachingVideoJson ?: return originalTeachingUrl

            return if (templateTeachingVideoJson.SD.isNullOrEmpty()) originalTeachingUrl else templateTeachingVideoJson.SD
        }

        /**
         * 模板分镜效果示例视频地址
         * 优先使用 sampleVideoJson，如果 sampleVideoJson 为空或其地址为空，则使用 originalSampleUrl
         */
        fun getEffectExampleVideoUrl(): String? {
            // The effect example follows the same rule, using sampleVideoJson's SD address and
            // falling back to originalSampleUrl.
            val templateSampleVideoJson = sampleVideoJson ?: return originalSampleUrl

            return if (templateSampleVideoJson.SD.isNullOrEmpty()) originalSampleUrl else templateSampleVideoJson.SD
        }
    }
}
