package com.garmedex.marketing.bean

/**
 * Nullable user fields; code and sec_user_id are typed Any?, so they accept any value type.
 */
data class User(
    val avatar: String?,
    val code: Any?,
    val gender: Int?,
    val id: String?,
    val nickname: String?,
    val sec_user_id: Any?
)
