/*
 * Holds one learning item: cover, name, link, type and finish flag, all nullable.
 */
package com.garmedex.college.bean

data class Learn(
    val cover: String?,
    val ctime: String?,
    val id: String?,
    val isFinish: Boolean?,
    val jumpUrl: String?,
    val name: String?,
    val type: Int?
)
