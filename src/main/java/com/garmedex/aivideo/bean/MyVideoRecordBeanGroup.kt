/*
 * Groups record entries under one date for Gson, which maps the camelCase JSON keys onto these
 * snake_case properties.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class MyVideoRecordBeanGroup(
    @SerializedName("dateTime")
    val date_time: String?,
    val ids: String?,
    @SerializedName("isToday")
    val is_today: Boolean?,
    @SerializedName("publishProductList")
    val publish_product_list: List<RecordBean>?
)
