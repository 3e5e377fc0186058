/*
 * Per-clip filter state: the current uuid and intensity, plus the origin values that are restored
 * later.
 */
package com.pelnedex.business.simple.filter

data class FilterBean(
    val id: Int,
    var uuid: String,
    var intensity: Float,

    var originUuid: String,
    var originIntensity: Float
)
