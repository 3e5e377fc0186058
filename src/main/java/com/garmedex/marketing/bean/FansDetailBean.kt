/*
 * Holds one fan's profile; every field is nullable, so callers must handle any missing value.
 */
package com.garmedex.marketing.bean

/**
 * As a data class, equality compares all seventeen constructor fields, including the series list
 * and address.
 */
data class FansDetailBean(

    val author_id: String?,
    //粉丝头像
    val avatar: String?,
    //粉丝所在城市编码
    val city: String?,
    //所在城市
    val city_name: String?,
    val code: String?,
    //性别
    val gender: Int?,
    // 粉丝id
    val id: String?,
    // 粉丝昵称
    val nickname: String?,
    // 所在省份编码
    val province: String?,
    // 兴趣id列表
    val series: MutableList<String>?,
    //是否为粉丝
    val isFans: Boolean?,
    //是否关注
    val is_care: Boolean?,
    val address: AddressBean?,
    val fans_id:String?,
    val awemeComment:Int?,
    val live:Int?,
    val privateMessage:Int?

) {
    /**
     * Holds names only; the outer class keeps the city and province codes.
     */
    data class AddressBean(
        val province_name: String?,
        val city_name: String?,
        val area: String?
    )
}
