/*
 * Groups three nullable activity objects under mutable properties for use together.
 */
package com.garmedex.college.bean.dto

data class ActivityDetailMimeComposite(
    var activityDetailMime: ActivityDetailMime?,
    var activityDetailAuthorList: ActivityDetailAuthorList?,
    var activityTask: ActivityTask?
)
