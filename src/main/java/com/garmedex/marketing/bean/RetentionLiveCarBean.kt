/*
 * Pairs a mutable, nullable list of Area with a read-only list of Sery.
 */
package com.garmedex.marketing.bean

data class RetentionLiveCarBean(
    val area: MutableList<Area>?,
    val series: List<Sery>?
)
