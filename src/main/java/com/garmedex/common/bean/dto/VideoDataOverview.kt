/*
 * Holds four comment counters decoded by Gson, split into overall totals and today-only counts.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Counts are nullable, so handle null before doing arithmetic.
 */
data class VideoDataOverview(
    @SerializedName("noReplyCount")
    val noReplyCount: Int?,
    @SerializedName("todayNoReplyCount")
    val todayNoReplyCount: Int?,
    @SerializedName("todayValueCommentCount")
    val todayValueCommentCount: Int?,
    @SerializedName("valueCommentCount")
    val valueCommentCount: Int?
)
