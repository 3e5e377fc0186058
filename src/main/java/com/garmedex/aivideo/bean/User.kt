/*
 * Holds user fields, where code and sec_user_id are untyped Any values.
 */
package com.garmedex.aivideo.bean

data class User(
    val avatar: String?,
    val code: Any?,
    val gender: Int?,
    val id: String?,
    val nickname: String?,
    val sec_user_id: Any?
)
