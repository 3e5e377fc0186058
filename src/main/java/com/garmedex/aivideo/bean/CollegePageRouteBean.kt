/*
 * Holds two nullable lists of cover and link pairs, and any list or field may be null.
 */
package com.garmedex.aivideo.bean

data class CollegePageRouteBean(
    val study: List<RouteBean>?,
    val experience: List<RouteBean>?
){
    data class RouteBean(
        val cover: String?,
        val jumpUrl: String?
    )
}
