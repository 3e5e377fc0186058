/*
 * Registration response holding token data, user name, mobile and register state, all nullable.
 */
package com.garmedex.user.bean

data class RegisterBean(
    val expiration: String?,
    val expires_in: String?,
    val id: String?,
    val refresh_token: String?,
    val token: String?,
    val userName: String?,
    val mobile: String?,
    val registerState: Boolean?,
    val token_head: String?
)
