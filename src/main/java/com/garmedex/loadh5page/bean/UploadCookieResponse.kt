/*
 * Holds account, dealer binding and location fields as one immutable data class, whose generated
 * equals, hashCode, copy and toString cover all 37 properties.
 */
package com.garmedex.loadh5page.bean

/**
 * Every property is nullable and has no default, so callers must pass all 37 arguments; equality
 * on authUserInfoExt, typed Any?, depends on its runtime object's equals.
 */
data class UploadCookieResponse(
    val accountStatus: Int?,
    val appId: String?,
    val authConfId: String?,
    val authStatus: Int?,
    val authUserInfoExt: Any?,
    val authorId: String?,
    val avatar: String?,
    val bindDealerId: String?,
    val bindDealerName: String?,
    val bindStatus: Int?,
    val city: String?,
    val clientId: String?,
    val code: String?,
    val country: String?,
    val creator: String?,
    val ctime: String?,
    val dealerId: String?,
    val dealerInfoId: Int?,
    val dealerName: String?,
    val description: String?,
    val eaccountRole: String?,
    val gender: String?,
    val id: Int?,
    val ipAddr: String?,
    val isDeleted: Int?,
    val locationCity: String?,
    val locationProvince: String?,
    val modifier: String?,
    val mtime: String?,
    val nickname: String?,
    val openId: String?,
    val password: String?,
    val phone: String?,
    val province: String?,
    val proxy: String?,
    val remark: String?,
    val unionid: String?
)
