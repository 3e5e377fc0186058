package com.garmedex.aivideo.bean

/**
 * last_enter_date counts seconds, not milliseconds; multiply by 1000 before using millisecond time
 * APIs.
 */
data class RetentionFansInfo(
    val author_id: String?,
    val avatar: String?, // 头像
    val enter_count: Int?, // 进入次数
    val enter_count_day: String?,
    val fans_id: String?, // 观众id
    val gitf_count: String?, // 礼物次数
    val is_same_city: Int?, // 是否同城 0-非同城 1-同城
    val last_enter_date: Int?, // 最近一次进入或发言 日期戳 秒
    val last_live_enter_time: String?, // 最近一次进入或发言 日期时间字符串
    val nickname: String?, // 昵称
    val series_ids: List<Any>?, // 车系id列表
)
