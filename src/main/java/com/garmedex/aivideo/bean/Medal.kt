/*
 * Holds one medal's id, name, hint flag and obtained style.
 */
package com.garmedex.aivideo.bean

data class Medal(
    val is_hint: Int?,
    val medal_id: String?,
    val medal_name: String?,
    val obtained_style: String?
)
