/*
 * Pairs an Int type tag with reassignable, nullable data that readers must check and cast.
 */
package com.garmedex.aivideo.bean

data class CollegeMultiBean(
    val type: Int,
    var data: Any?,
)
