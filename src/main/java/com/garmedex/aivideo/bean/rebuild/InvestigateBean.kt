/*
 * Holds type, title and des; isChecked stays outside equals and copy.
 */
package com.garmedex.aivideo.bean.rebuild

data class InvestigateBean(
    val type: Int,
    val title: String,
    val des: String
){
    var isChecked=false
}
