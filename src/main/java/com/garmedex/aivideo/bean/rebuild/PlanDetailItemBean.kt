/*
 * Holds a plan summary: cover, introduction, id and name, plus an optional isJson flag.
 */
package com.garmedex.aivideo.bean.rebuild

data class PlanDetailItemBean(
    val cover: String,
    val introduction: String,
    val  id: String,
    val planName: String,
    val isJson: Boolean?,
)
