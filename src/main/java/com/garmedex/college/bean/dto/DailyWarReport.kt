/*
 * Carries one daily report picture and its read flag, with the date and time kept as raw JSON
 * strings.
 */
package com.garmedex.college.bean.dto

import com.google.gson.annotations.SerializedName

data class DailyWarReport(
    @SerializedName("dailyPicture")
    val dailyPicture: String?,
    @SerializedName("date")
    val date: String?, // 阅读（浏览）的日期
    @SerializedName("isRead")
    val isRead: Int?,
    @SerializedName("time")
    val time: String?, // 阅读（浏览）的时间
)
