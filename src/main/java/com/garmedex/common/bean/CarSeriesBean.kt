/*
 * Holds a car series' id, image and name, all nullable.
 */
package com.garmedex.common.bean

data class CarSeriesBean(
    val id: String?,
    val image: String?,
    val name: String?
)
