/*
 * Holds one play count as a single Int in a data class.
 */
package com.garmedex.aivideo.bean.rebuild

data class CoursePlayCountBean(
    val play_count: Int
)
