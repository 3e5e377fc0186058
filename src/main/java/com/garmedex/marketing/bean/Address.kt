/*
 * Nullable province, city and area fields that Gson reads from either snake_case or camelCase
 * keys.
 */
package com.garmedex.marketing.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson writes only the snake_case value names, and area accepts just one key.
 */
data class Address(
    val area: String?,
    @SerializedName(value = "area_id", alternate = ["areaId"])  val area_id: String?,
    @SerializedName(value = "city_id", alternate = ["cityId"])  val city_id: String?,
    @SerializedName(value = "city_name", alternate = ["cityName"])  val city_name: String?,
    @SerializedName(value = "province_id", alternate = ["provinceId"]) val province_id: String?,
    @SerializedName(value = "province_name", alternate = ["provinceName"]) val province_name: String?
)
