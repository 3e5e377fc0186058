/*
 * Holds one fan entry tied to an author open id, with nullable tags, state, is_fans flag and an
 * AddressBean.
 */
package com.garmedex.marketing.bean

data class FanSListBean(
    val author_open_id: String?,
    val ctime: String?,
    val fans_avatar: String?,
    val fans_nickname: String?,
    val fans_open_id: String?,
    val fans_tags: List<String>?,
    val id: String?,
    val state: Int?,
    val is_fans: Boolean?,
    val address: AddressBean?
)
