/*
 * Holds the token fields of a login result; every one is nullable.
 */
package com.garmedex.aivideo.bean.rebuild

data class LoginBean(
    val token: String?,
    val expiration: String?,
    val id: String?,
    val refresh_token: String?,
    val token_head: String?,
    val expires_in: Int?
)
