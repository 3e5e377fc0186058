/*
 * A generic reply envelope that Gson fills from the JSON fields code, data and msg, with data
 * typed by the caller.
 */
package com.galrarel.meishe.effect

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonResponse<T>(
    @Expose
    @SerializedName("code")
    val code: Int,
    @Expose
    @SerializedName("data")
    val data: T,
    @Expose
    @SerializedName("msg")
    val msg: String
)
