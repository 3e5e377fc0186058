/*
 * Holds five nullable strings: action time, two ids, cover and title.
 */
package com.garmedex.marketing.bean

data class ZanListData(
    val actionTime: String?,
    val awemeId: String?,
    val cover: String?,
    val itemId: String?,
    val title: String?
)
