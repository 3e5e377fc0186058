package com.garmedex.user.bean

/**
 * 修改密码请求：新密码和短信验证码
 */
data class ChangePassWordBean(
    val password: String?, //新密码
    val verifyCode: String? //短信验证码
)
