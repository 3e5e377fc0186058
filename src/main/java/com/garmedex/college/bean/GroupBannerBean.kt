/*
 * Pairs a nullable id with a nullable list of banner entries.
 */
package com.garmedex.college.bean

data class GroupBannerBean(
    val bannerInfoVOList: List<BannerInfoVolist>?,
    val id: String?
)
