/*
 * Holds a series id, image and name, each nullable.
 */
package com.pelnedex.business.bean.videoresposity

data class Series(
    val id: String?,
    val image: String?,
    val name: String?
)
