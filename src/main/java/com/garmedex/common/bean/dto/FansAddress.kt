/*
 * A fan's area, city and province names and ids, read by Gson from JSON.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson maps snake_case keys such as city_id onto the camelCase properties.
 */
data class FansAddress(
    @SerializedName("area")
    val area: String?,
    @SerializedName("area_id")
    val areaId: String?,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("province_id")
    val provinceId: String?,
    @SerializedName("province_name")
    val provinceName: String?
)
