/*
 * Groups a certificate's id and name, an is_posses flag, a medal_count value and a list of Medal
 * entries.
 */
package com.garmedex.aivideo.bean

data class MedalGetStatusBean(
    val certificate_id: String?,
    val certificate_name: String?,
    val is_posses: Boolean?,
    val medal_count: Int?,
    val medal_list: List<Medal>?
)
