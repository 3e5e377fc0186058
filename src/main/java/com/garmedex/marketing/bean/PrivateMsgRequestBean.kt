package com.garmedex.marketing.bean

/**
 * day defaults to 30 when no value is passed. Body of customer-chat/fans-list; the other two are
 * fields of that body (as the app's ChatListRequest names them), null when not filtered.
 */
class PrivateMsgRequestBean(val day: Int = 30, val leave_info_type: Int? = null, val ctime: String? = null)
