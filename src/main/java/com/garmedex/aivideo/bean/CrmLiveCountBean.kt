package com.garmedex.aivideo.bean

//直播统计的
data class CrmLiveCountBean(
        val likeCount: Int?,
        val userCount: Int?,
        val watchingCount: Int?
)
