/*
 * A plain class, not a data class, so instances compare by reference.
 */
package com.garmedex.marketing.bean

class FansInfo(
    val authorOpenId: String?,
    val fansId: String?,
    val fansOpenId: String?
)
