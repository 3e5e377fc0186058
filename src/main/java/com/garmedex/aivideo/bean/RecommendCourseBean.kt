/*
 * Describes one recommended course, mapping each JSON key through SerializedName.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * Only duration is a non-null Int; the other fields may be null.
 */
data class RecommendCourseBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("courseName")
    val courseName: String?,
    @SerializedName("duration")
    val duration: Int  // 课程时长
)
