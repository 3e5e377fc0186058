/*
 * Carries a material id plus integer type and action codes, all nullable.
 */
package com.pelnedex.business.bean.videoresposity

data class MaterialBrandStatisticRequestParams(
    val materialId: String?,
    val materialType: Int?,
    val actionType: Int?
)
