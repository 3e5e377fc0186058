/*
 * Holds one ad lead parsed by Gson, with each JSON key bound to its property through
 * @SerializedName.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a missing key yields null.
 */
data class PPHTAdClue(
    @SerializedName("clueId") val clueId: String?, //线索id
    @SerializedName("city") val city: String?, //城市
    @SerializedName("clueDate") val clueDate: String?, //线索推送时间
    @SerializedName("mobilePhone") val mobilePhone: String?, //手机号
    @SerializedName("nickName") val nickName: String?, //昵称
    @SerializedName("province") val province: String?, //省
    @SerializedName("seriesName") val seriesName: String? //意向车系
)
