/*
 * Wraps a list of place results with a cursor and has_more flag, all nullable.
 */
package com.garmedex.aivideo.bean

data class PoiSearchBean(

    /** : 1 */
    val cursor: Int?,

    /** : false */
    val has_more: Boolean?,

    val pois: List<PoiResultBean>?
)
