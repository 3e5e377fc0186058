package com.garmedex.user.bean

/**
 * 设置默认自媒体账号
 */
data class SetDefaultMediaAccountRequest(
    val douyinMediaAccount: String?,
    val kuaishouMediaAccount: String?,
)
