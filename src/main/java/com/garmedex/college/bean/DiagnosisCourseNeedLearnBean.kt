/*
 * Describes one course item, and its completed and underway lists hold more items of this same
 * type, so they can nest.
 */
package com.garmedex.college.bean

class DiagnosisCourseNeedLearnBean(
    val completed: List<DiagnosisCourseNeedLearnBean>?,
    val underway: List<DiagnosisCourseNeedLearnBean>?,
    val cover: String?,
    val ctime: String?,
    val id: String?,
    val isFinish: Boolean?,
    val jumpUrl: String?,
    val name: String?,
    val type: Int?
)
