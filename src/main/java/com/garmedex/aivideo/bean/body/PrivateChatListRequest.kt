/*
 * Carries nullable filter and paging values for a private chat list query.
 */
package com.garmedex.aivideo.bean.body

/**
 * Only addressList and seriesList have defaults, so callers must pass every other argument, even
 * when it is null.
 */
data class PrivateChatListRequest(
    val user_id: String?,
    val ctime: String?,
    val day: Int?,
    val current: Int?,
    val pageSize: Int?,
    val orderIds: List<String>?,
    val addressList: List<String>? = null,
    val seriesList: List<String>? = null,
    val leaveInfoType: Int?,
    val fansOpenId: String?,
    val authorOpenId: String?,
    val chatSceneId: String?,
    val startTime: String?,
    val endTime: String?,
    val keyWordRuleId: String?,
    val liveSceneId: String?,
    val replyType: Int?,
    val ppReach: Int?
)
