/*
 * Gson maps a training activity's JSON keys onto this data class using the names in
 * @SerializedName.
 */
package com.garmedex.aivideo.bean.rebuild

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON stays null; the begin and end times
 * are kept as raw strings.
 */
data class TrainDialogBean(
    @SerializedName("beginTime") val beginTime: String?,
    @SerializedName("activityCover") val activityCover: String?,
    @SerializedName("endTime") val endTime: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("trainName") val trainName: String?,
    @SerializedName("indexAdCover") val indexAdCover: String?,
    @SerializedName("indexScreenCover") val indexScreenCover: String?,
    @SerializedName("scope") val scope: Int?
)
