/*
 * Immutable pair of nullable content and id strings, compared by value as a data class.
 */
package com.garmedex.aivideo.bean

data class Multimedias(
    val content: String?,
    val id: String?
)
