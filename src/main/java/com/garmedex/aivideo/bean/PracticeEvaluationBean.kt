package com.garmedex.aivideo.bean

/**
 * One resource of a practice evaluation; type "1" teaching shot, "2"/"3" guided/effect template,
 * "4" draw.
 */
data class PracticeEvaluationBean(
    val type: String?,
)
