package com.garmedex.user.bean

/**
 * All six fields are non-null Strings, so each must be supplied.
 */
data class RegisterRequest(
    val dealerId: String,    //经销商id
    val dealerName: String,  //经销商名称
    val mobile: String,      //注册手机号
    val userName: String,    //用户昵称
    val verifyCode: String,  //短信验证码
    val principalId: String  //负责人id
)
