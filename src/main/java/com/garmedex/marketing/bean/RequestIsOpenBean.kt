/*
 * Pairs a nullable opened flag, kept as a string, with a setting id.
 */
package com.garmedex.marketing.bean

data class RequestIsOpenBean(
    val isOpened: String?,
    val settingId: String?
)
