/*
 * Splits medal tasks into completed and underway lists, both of Underway items.
 */
package com.garmedex.aivideo.bean

data class MedalSkillGetBean(
    val task_progress: String?,
    val completed: List<Underway>?,
    val underway: List<Underway>?,
)
