/*
 * Gson-mapped result with nullable join, ready and type values under their JSON keys.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

class EvaluationResultBean(
    @SerializedName("isJoin") val isJoin: Boolean?,
    @SerializedName("isReady") val isReady: Boolean?,
    @SerializedName("type") val type: Int?
)
