package com.garmedex.user.bean

import com.garmedex.common.bean.UserBean

/**
 * 登录请求结果封装
 */

data class LoginBean(
    val token: String?,//token
    val expiration: String?,//过期时间
    val id: String?,//用户唯一标识
    val refresh_token: String?,//刷新的token
    val token_head: String?,//token头
    val expires_in: Int?,
    var userInfo: UserBean?
)
