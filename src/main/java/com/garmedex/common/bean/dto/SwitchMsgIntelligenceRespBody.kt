/*
 * Models a Gson-decoded response body whose JSON keys equal the property names, with flags held as
 * nullable integers.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Only isIntelligent lacks a null default, so Kotlin code constructing one must pass it.
 */
data class SwitchMsgIntelligenceRespBody(
    @SerializedName("authorId")
    val authorId: String? = null,
    @SerializedName("authorOpenId")
    val authorOpenId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isDeleted")
    val isDeleted: Int? = null,
    @SerializedName("isIntelligent")
    val isIntelligent: Int?,
    @SerializedName("isLabelFlashing")
    val isLabelFlashing: Int? = null,
    @SerializedName("isNewsVoice")
    val isNewsVoice: Int? = null
)
