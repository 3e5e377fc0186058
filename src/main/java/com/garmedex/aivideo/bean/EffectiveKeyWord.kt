/*
 * Wraps a single nullable type string and holds no further logic.
 */
package com.garmedex.aivideo.bean

data class EffectiveKeyWord(
    val type: String?
    )
