/*
 * Pairs an author open id with a fan's id and open id.
 */
package com.garmedex.aivideo.bean

class FansInfo(
    val authorOpenId: String?,
    val fansId: String?,
    val fansOpenId: String?
)
