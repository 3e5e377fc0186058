package com.garmedex.aivideo.bean.rebuild

import com.garmedex.network.bean.CommonVideoBean

data class CourseRecommendBean(
    val class_index: Int,
    val class_name: String,
    val class_time: Int,
    val class_url: String,
    val class_video_json: CommonVideoBean?,
    val course_id: String,
    val id: String
) {

    // Uses the SD stream when class_video_json is present, otherwise class_url.
    fun getVideoUrl(): String {
        // The smart cast after the null check only works while class_video_json stays a val.
        return if (class_video_json == null) class_url else class_video_json.SD!!
    }


}
