/*
 * Carries one agreement record parsed by Gson, where each serialized key matches its property name
 * exactly. Dates, costs and counts arrive as strings, so any arithmetic or date handling must
 * parse them first.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * origin holds a numeric code while originText carries text alongside it, and either may be null
 * independently of the other.
 */
data class  PPHTAdAgreement(
    @SerializedName("agreementId")
    val agreementId: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("clueNumber")
    val clueNumber: String?,
    @SerializedName("completionDays")
    val completionDays: String?,
    @SerializedName("endDeliveryCycle")
    val endDeliveryCycle: String?,
    @SerializedName("expense")
    val expense: String?,
    @SerializedName("finalConfirmationTime")
    val finalConfirmationTime: String?,
    @SerializedName("origin")
    val origin: Int?,
    @SerializedName("originText")
    val originText: String?,
    @SerializedName("series")
    val series: String?,
    @SerializedName("startDeliveryCycle")
    val startDeliveryCycle: String?,
    @SerializedName("confirmStatus")
    val confirmStatus: Int?
)
