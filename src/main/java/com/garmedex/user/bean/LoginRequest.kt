package com.garmedex.user.bean

/**
 * 登录请求：密码登录带 userName/password，短信登录带 mobile/verifyCode
 */
class LoginRequest(@Transient val isPhoneLogin: Boolean) {
    var userName: String? = null //账号
    var password: String? = null //密码
    var mobile: String? = null //手机号
    var verifyCode: String? = null //短信验证码

    val isMobile: Boolean get() = isPhoneLogin
}
