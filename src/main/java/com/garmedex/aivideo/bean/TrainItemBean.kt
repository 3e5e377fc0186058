/*
 * Holds one entry of a training cycle list parsed by Gson, with nullable content parts, a sort
 * value and an Int type. trainCommonInfo has no @SerializedName and is a var. Gson therefore reads
 * it from a key named trainCommonInfo, and it can also be set after parsing.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class TrainItemBean(
    @SerializedName("examAweme")
    val examAweme: ExamAweme?,
    @SerializedName("examKnowledge")
    val examKnowledge: ExamKnowledge?,
    @SerializedName("examLive")
    val examLive: ExamLive?,
    @SerializedName("live")
    val live: Live?,
    @SerializedName("preparation")
    val preparation: Preparation?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("type")
    val type: Int,
    var trainCommonInfo: TrainCommonInfo?
)
