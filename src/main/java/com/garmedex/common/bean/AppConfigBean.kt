/*
 * Holds app configuration values; every field except scheduleTime may be null.
 */
package com.garmedex.common.bean

data class AppConfigBean(
    val scheduleTime: Long,
    val authorLimitCount: Int?,
    val casIsRegister: Boolean?,
    val comsFontList: List<FontBean>?,
    val veGuideshootAuthCode: String?
)
