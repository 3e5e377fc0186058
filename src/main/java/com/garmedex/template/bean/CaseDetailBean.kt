package com.garmedex.template.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A case (shooting template) as the backend sends it, with its storyboards. Every field is
 * nullable: callers null-check what they read.
 */
@Parcelize
data class CaseDetailBean(
    val id: String? = null,
    val guideshootName: String? = null,
    val cover: String? = null,
    val video_cover: String? = null,
    val fingerprintId: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val difficulty: Int? = null,
    val personnel: String? = null,
    val tools: String? = null,
    val storyboardDuration: Double? = null,
    val shotStoryboardCount: Int? = null,
    // 成片与教学视频地址
    val finishedProductUrl: String? = null,
    val teachingUrl: String? = null,
    // 草稿工程（模板 json）
    val draftProjectId: String? = null,
    val templateJsonUrl: String? = null,
    val templateJsonFileMd5: String? = null,
    // 特效模板
    val effectUuid: String? = null,
    val effectTemplate: String? = null,
    val effectMd5: String? = null,
    val principalId: String? = null,
    val principalName: String? = null,
    val carSeriesId: String? = null,
    val carSeriesName: String? = null,
    val storyboards: MutableList<Storyboards>? = null,
) : Parcelable {

    /** One storyboard (shot) of the case; is_locked 1 = locked, storyboard_fill_show 0 = not shown. */
    @Parcelize
    data class Storyboards(
        val id: String? = null,
        val sort: Int? = null,
        val is_locked: Int? = null,
        val track_index: Int? = null,
        val begin_time: Long? = null,
        val outponit: Long? = null,
        val trim_in: Long? = null,
        val trim_out: Long? = null,
        val duration: Double? = null,
        val durationMs: Long? = null,
        val footage_id: String? = null,
        val storyboard_name: String? = null,
        val storyboard_md5: String? = null,
        val storyboard_time: String? = null,
        val storyboard_type: Int? = null,
        val storyboard_fill_show: Int? = null,
        val storyboard_fill_tag: Int? = null,
        val storyboardRuleCodes: ArrayList<String>? = null,
        val storagePathPrincipalId: String? = null,
        val storagePathCarSeriesId: String? = null,
        val principalName: String? = null,
        val carSeriesName: String? = null,
        val teachingExampleVideoUrl: String? = null,
        val effect_example: String? = null,
        val effectExampleVideoUrl: String? = null,
        val video_cover: String? = null,
    ) : Parcelable
}
