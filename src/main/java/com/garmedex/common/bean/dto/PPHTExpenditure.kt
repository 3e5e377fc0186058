package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 日消耗列表
 */
data class PPHTExpenditure(
    @SerializedName("id") val id: String? ,
    @SerializedName("expenditureDy") val expenditureDy: String?, //抖音日消耗
    @SerializedName("expenditureKs") val expenditureKs: String?, //快手日消耗
    @SerializedName("expenditureTotal") val expenditureTotal: String?, //总日消耗
    @SerializedName("releaseDay") val releaseDay: String? //消耗时间
)
