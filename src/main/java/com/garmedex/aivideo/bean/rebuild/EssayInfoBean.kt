/*
 * Holds content; title and moments_id start empty and stay outside equals and copy.
 */
package com.garmedex.aivideo.bean.rebuild

data class EssayInfoBean(
    val content: String
){
    var title = ""
    var moments_id = ""
}
