/*
 * Carries shop and fan details tied to a QR code; all fields are nullable and only fans_open_id
 * can be reassigned after construction.
 */
package com.garmedex.marketing.bean

data class QrCodeInfoBean(
    val author_cover: String?,//店铺封面
    val author_nickname: String?,//店铺昵称
    val author_open_id: String?,//店铺标识
    val colour: String?,
    val cover: String?,//封面
    val fans_nickname: String?,//粉丝名称
    var fans_open_id: String?,//粉丝标识
    val qr_code: String?,
    val shop_poster_qr_code: String?,//二维码
    val user_id: String?,
    val code: String?,//标识
    val ctime: String?
)
