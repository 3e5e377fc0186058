/*
 * Holds a nullable integer completion ratio and a nullable finish flag.
 */
package com.garmedex.aivideo.bean

data class UpdateProgressResponse(
    val completionRatio: Int?,
    val isFinish: Boolean?
)
