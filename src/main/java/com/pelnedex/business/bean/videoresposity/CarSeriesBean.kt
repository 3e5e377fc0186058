/*
 * Wraps the nullable seriesList; an absent JSON key leaves it null.
 */
package com.pelnedex.business.bean.videoresposity

data class CarSeriesBean(
    val seriesList: List<Series>?
)
