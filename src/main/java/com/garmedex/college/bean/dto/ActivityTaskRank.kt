/*
 * Represents one dealer's entry in an activity task ranking. Every field is nullable, so missing
 * JSON keys deserialize to null.
 */
package com.garmedex.college.bean.dto

import com.google.gson.annotations.SerializedName

data class ActivityTaskRank(
    @SerializedName("dealerId")
    val dealerId: String?,
    @SerializedName("dealerName")
    val dealerName: String?,
    @SerializedName("finishCount")
    val finishCount: Int?, // 完成进度
    @SerializedName("rank")
    val rank: Int?, // 完成排名
    @SerializedName("isFinish")
    val isFinish: Int?, // 是否完成
)
