/*
 * Gson reads and writes each property under its SerializedName key, so a property can be renamed
 * without changing the JSON; only userId may be null.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class CheckBean(

    @SerializedName("beginTime")
    val beginTime:String,
    @SerializedName("businessId")
    val businessId:String,
    @SerializedName("businessType")
    val businessType:Int,
    @SerializedName("cycleId")
    val cycleId:String,
    @SerializedName("endTime")
    val endTime:String,
    @SerializedName("trainId")
    val trainId:String,
    @SerializedName("userId")
    val userId:String?,
)
