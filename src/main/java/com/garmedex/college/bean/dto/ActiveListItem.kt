/*
 * Gson fills each property from the JSON key named in its @SerializedName, and every property is
 * nullable, so a missing key leaves it null.
 */
package com.garmedex.college.bean.dto

import com.google.gson.annotations.SerializedName

data class ActiveListItem(
    @SerializedName("activeHour")
    val activeHour: Int?,
    @SerializedName("activeMessage")
    val activeMessage: String?,
    @SerializedName("activeTime")
    val activeTime: String?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("dealerId")
    val dealerId: String?,
    @SerializedName("dealerName")
    val dealerName: String?
)
