package com.garmedex.marketing.bean

/**
 * id is the only non-null field; every other field may be absent.
 */
data class ReceiveScanInfoBean(
    val id: String,//主键ID
    val author_id: String?,//店铺ID
    val author_open_id: String?,//店铺OpenId
    val fans_open_id: String?,//粉丝OpenId
    val shop_type: Int?,
    val fans_nickname: String?,//粉丝名称
    val fans_avatar: String?,//粉丝头像
    val ctime: String?,
    val isFans: Int?,//是否是粉丝
    val before_time: String?,//上次消息时间
    val before_note: String?,//上次消息
    val before_shop_type: Int?//上次消息类型
)
