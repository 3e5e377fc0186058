/*
 * Holds a live room's like, user and watching counts, each nullable.
 */
package com.garmedex.aivideo.bean

data class LiveRoomBean(
    val like_count: Int?,
    val user_count: Int?,
    val watching_count: Int?
)
