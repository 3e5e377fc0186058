/*
 * Exception carrying a numeric code and an optional error message string.
 */
package com.garmedex.common.bean

data class CommonException(
    val code: Int,
    val errorMsg: String? // 请求错误
) : Exception()
