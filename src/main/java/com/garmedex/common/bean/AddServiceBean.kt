package com.garmedex.common.bean

/**
 * Whether the user has added the service account (a WeChat mini program: appId + page path).
 */
data class AddServiceBean(
    val isAddFriendStatus: Boolean = false,
    val appId: String? = null,
    val path: String? = null
)
