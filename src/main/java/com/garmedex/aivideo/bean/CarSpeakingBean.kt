/*
 * Pairs a nullable photo string with a nullable tip text.
 */
package com.garmedex.aivideo.bean

data class CarSpeakingBean(
    val photo: String?,
    val tip: String?
)
