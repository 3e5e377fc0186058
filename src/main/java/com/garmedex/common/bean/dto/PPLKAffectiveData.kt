/*
 * Holds counts, an update time and two promote texts mapped from JSON by Gson, whose
 * SerializedName keys must match the JSON field names exactly. Every field is nullable, and
 * dataUpdateTime stays a raw String with no parsing here.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

data class PPLKAffectiveData(
    @SerializedName("activeMsgCount")
    val activeMsgCount: Int?,
    @SerializedName("dataUpdateTime")
    val dataUpdateTime: String?,
    @SerializedName("leaveCount")
    val leaveCount: Int?,
    @SerializedName("msgAfterActiveCount")
    val msgAfterActiveCount: Int?,
    @SerializedName("msgIntelligenceCount")
    val msgIntelligenceCount: Int?,
    @SerializedName("reachCount")
    val reachCount: Int?,
    @SerializedName("todayLeaveCount")
    val todayLeaveCount: Int?,
    @SerializedName("todayReachCount")
    val todayReachCount: Int?,
    @SerializedName("leavePromote")
    val leavePromote: String?,
    @SerializedName("toDayLeavePromote")
    val toDayLeavePromote: String?
)
