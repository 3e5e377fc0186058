/*
 * Holds the study counts plus the learnList, moduleList and tools lists, all of which are
 * nullable.
 */
package com.garmedex.college.bean

data class DiagnosisActionCenterBean(
    val completedStudyCount: Int?,
    val learnList: List<Learn>?,
    val moduleList: List<Module>?,
    val studyCount: Int?,
    val tools: List<Int>?
)
