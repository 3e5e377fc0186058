/*
 * Holds a medal's id, name, two style strings and a flag, all non-null.
 */
package com.garmedex.aivideo.bean

data class MedalMineBean(
    val describe: String,
    val is_poss: Boolean,
    val medal_id: String,
    val medal_name: String,
    val obtained_style: String,
    val unattained_style: String
)
