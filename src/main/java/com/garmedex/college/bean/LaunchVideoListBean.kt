/*
 * Holds one launch video record: ad material, platform, poster and video URLs, car series, guide
 * template, cost and play figures. Every property is nullable.
 */
package com.garmedex.college.bean

/**
 * adVideoUrl is the only var, so it alone can be reassigned after construction.
 */
data class LaunchVideoListBean(
    val adEffectClassify: Int?,
    val adMaterialId: String?,
    val adPlatformAccountId: String?,
    val adPlatformType: Int?,
    val adPosterUrl: String?,
    var adVideoUrl: String?,
    val advertiserId: String?,
    val carSeriesId: String?,
    val carSeriesName: String?,
    val convertRate: String?,
    val cost: String?,
    val guideTemplateId: String?,
    val guideTemplateName: String?,
    val guideshootType: Int?,
    val hjkAdVideoId: String?,
    val id: String?,
    val principalId: String?,
    val principalName: String?,
    val showStatus: Int?,
    val totalPlay: String?,
    val videoTitle: String?
)
