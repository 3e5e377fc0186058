/*
 * Live room record; every field is a nullable string, including room status and times.
 */
package com.garmedex.college.plan

data class CrmLiveBean(
    val author_id: String?,
    val avatar: String?,
    val finish_time: String?,
    val nickname: String?,
    val room_id: String?,
    val room_status: String?,
    val start_time: String?,
    val type: String?,
    val title: String?
)
