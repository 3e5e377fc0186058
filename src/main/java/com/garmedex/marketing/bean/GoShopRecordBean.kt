/*
 * Pairs a non-null count with optional History entries and time.
 */
package com.garmedex.marketing.bean

data class GoShopRecordBean(
    val count: Int,
    val history_list: List<History>? ,
    val time:String?
) {
}
