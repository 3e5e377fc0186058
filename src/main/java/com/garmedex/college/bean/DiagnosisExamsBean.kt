/*
 * Describes one exam group; topicList can be reassigned or edited in place.
 */
package com.garmedex.college.bean

class DiagnosisExamsBean(
    val id: String?,
    val scope: String?,
    val diagnosisGroupName: String?,
    var topicList: MutableList<Topic>?
)
