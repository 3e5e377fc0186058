/*
 * Groups record entries under a month label with a total count.
 */
package com.garmedex.marketing.bean

data class RecordGroupBean(
    val month: String,
    val total: Int
) {
    /**
     * copy() gets a new empty list, and equality ignores this list.
     */
    val list = arrayListOf<RecordChildBean>()
}
