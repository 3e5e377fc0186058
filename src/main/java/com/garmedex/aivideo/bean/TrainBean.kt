/*
 * Describes a training activity as Gson parses it, with every field nullable so missing keys stay
 * null. It also defines integer codes for kinds of content.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * Integer codes 1 to 5, one per kind of content. TrainItemBean.type is a plain Int, so nothing
 * here restricts it to these values.
 */
const val KnowledgeEvaluation = 1
const val LiveCurse = 2
const val PreviewList = 3
const val LiveEvaluation = 4
const val ShortVideoList = 5

data class TrainBean(
    @SerializedName("activityCover")
    val activityCover: String?,
    @SerializedName("beginTime")
    val beginTime: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("indexAdCover")
    val indexAdCover: String?,
    @SerializedName("indexScreenCover")
    val indexScreenCover: String?,
    @SerializedName("scope")
    val scope: Int?,
    @SerializedName("trainCycleInfoList")
    val trainCycleInfoList: List<TrainItemBean>?,
    @SerializedName("trainName")
    val trainName: String?
)
