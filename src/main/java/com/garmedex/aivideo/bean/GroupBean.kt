/*
 * Pairs moments and multimedias with mutable urls, like state and dealer name.
 */
package com.garmedex.aivideo.bean

data class GroupBean(
    val moments: Moments?,
    val multimedias: Multimedias?,
    var urls:MutableList<String>?,
    var islike:Int?,
    var dealer_name:String?,
    var like_count:Int?
) {
}
