/*
 * Carries a material id, material type and action type as request parameters; any of the three may
 * be null.
 */
package com.garmedex.template.bean.dto

data class MaterialBrandStatisticRequestParams(
    val materialId: String?,
    val materialType: Int?,
    val actionType: Int?
)
