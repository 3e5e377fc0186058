/*
 * Immutable sound record read by Gson, where four properties take differently named JSON keys.
 */
package com.pelnedex.business.bean.function

import com.google.gson.annotations.SerializedName

data class SoundEffect(
    val cover: String,
    @SerializedName("ctime")
    val createTime: String,
    val id: String,
    val sort: Int,
    @SerializedName("soundName")
    val name: String,
    @SerializedName("soundUrl")
    val url: String,
    @SerializedName("duration")
    val length: Int
)
