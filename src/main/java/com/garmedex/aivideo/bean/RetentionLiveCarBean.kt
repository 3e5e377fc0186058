/*
 * Groups the area and series lists, either of which may be null.
 */
package com.garmedex.aivideo.bean

data class RetentionLiveCarBean(
    val area: List<Area>?,
    val series: List<Sery>?
)
