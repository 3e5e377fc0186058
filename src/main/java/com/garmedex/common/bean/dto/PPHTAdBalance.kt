/*
 * Holds one spending record parsed by Gson, with amounts and days kept as strings and every field
 * nullable.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

data class PPHTAdBalance(
    @SerializedName("id")
    val id: String?,
    @SerializedName("expenditure")
    val expenditure: String?,
    @SerializedName("expenditureDay")
    val expenditureDay: String?,
    @SerializedName("origin")
    val origin: Int?,
    @SerializedName("originText")
    val originText: String?
)
