package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * 套餐聚合价格实体
 */
data class Aggregator(
    @SerializedName("peopleNums")
    val nums:Int?,
    @SerializedName("scale")
    val scale:Int?,// 聚合比例
    @SerializedName("gradeType")
    val gradeType:Int?,// 聚合梯度，0,1,2
)
