/*
 * Holds a nullable count, name and avatar, so any of these fields may be absent.
 */
package com.garmedex.aivideo.bean

data class Sery(
    val count: Int?,
    val name: String?,
    val avatar: String?
)
