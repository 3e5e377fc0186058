/*
 * Holds one answer option as a fixed label and a mutable value.
 */
package com.garmedex.aivideo.bean

data class ExamOptionJson(
    val label: String?,
    var value: String?
)
