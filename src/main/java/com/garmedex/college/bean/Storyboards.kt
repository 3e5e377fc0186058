/*
 * Holds an id and a module id, plus an integer sequence that cannot be null.
 */
package com.garmedex.college.bean

data class Storyboards(
    val id: String?,
    val module_id: String?,
    val sequence: Int
)
