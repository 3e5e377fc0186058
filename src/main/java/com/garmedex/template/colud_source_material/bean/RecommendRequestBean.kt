/*
 * Holds nullable car model, series, principal and duration values, plus storyboard rule codes that
 * default to null.
 */
package com.garmedex.template.colud_source_material.bean

data class RecommendRequestBean(
    val carModelId: String?,
    val carSeriesId: String?,
    val principalId: String?,
    val duration: Long?,
    val storyboardRuleCodes: ArrayList<String>? = null
)
