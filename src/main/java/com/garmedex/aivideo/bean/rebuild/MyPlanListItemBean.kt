/*
 * One entry in a plan list; only isDeleted and completionRatio are non-nullable.
 */
package com.garmedex.aivideo.bean.rebuild

data class MyPlanListItemBean(
    val cover: String?,
    val introduction: String?,
    val isDeleted: Int,
    val planId: String?,
    val completionRatio: Int,
    val planName: String?

)
