package com.sdk.meishesdk.bean.template

import com.google.gson.annotations.SerializedName

/**
 * 创作模版的实体
 */
data class TemplateDetail(
    val id: String?,//id
    @SerializedName("guideshootName")
    val name: String?,//名称
    val categoryId: String?,//类型id

    val categoryName: String?,//类型名称
    val principalId: String?,//主体ID
    val principalName: String?,//主体名称
    val manufactorId: String?,
    val manufactorName: String?,
    val carSeriesId: String?,
    val carSeriesName: String?,
    val status: Int
)
