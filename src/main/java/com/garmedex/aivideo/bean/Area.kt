/*
 * Pairs a nullable name with a nullable count.
 */
package com.garmedex.aivideo.bean

data class Area(
    val count: Int?,
    val name: String?
)
