/*
 * Describes one fan with identity, location and follow flags, plus a nested address; Gson's
 * annotation shows it is filled from JSON.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * isFans is filled from either an "isFans" or an "is_fans" JSON key; series is a var holding a
 * mutable list.
 */
data class FansDetailBean(
    val author_id: String?,
    val avatar: String?,
    val city: String?,
    val city_name: String?,
    val code: String?,
    val gender: Int?,
    val id: String?,
    val nickname: String?,
    val province: String?,
    var series: MutableList<String>?,
    val address: Address?,
    val is_care: Boolean?,

    @SerializedName(value = "isFans", alternate = ["is_fans"])
    val isFans: Boolean?
) {
    data class Address(
        val province_name: String?,
        val city_name: String?,
        val area: String?,
    )
}
