package com.garmedex.college.bean

/**
 *@name: PPHTTotalBalanceDetailsBean 拍拍后台总的账户数据 封装
 */
data class PPHTTotalBalanceDetailsBean(
    val balance: String?,//总的余额
    val dealerId: String?,//拍拍后台广告主id
    val list: List<PlatformInfo>?//对应的各个账户
)
