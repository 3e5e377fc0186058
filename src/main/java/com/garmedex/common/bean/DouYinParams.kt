/*
 * at_users is fixed at construction, while poi_id and poi_name are mutable and start null.
 */
package com.garmedex.common.bean

data class DouYinParams(
    val at_users: List<String>?
) {
    var poi_id: String? = null
    var poi_name: String? = null
}
