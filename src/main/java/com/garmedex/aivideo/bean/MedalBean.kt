/*
 * Holds one medal's id, name, description, two style strings and a mutable is_poss flag.
 */
package com.garmedex.aivideo.bean

data class MedalBean(
    val medal_id: String?,
    val medal_name: String?,
    val describe: String?,
    val obtained_style: String?,
    val unattained_style: String?,
    var is_poss:Boolean?
){

}
