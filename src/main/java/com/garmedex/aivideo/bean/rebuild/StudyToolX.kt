/*
 * Read-only record of one study tool: its id, name and introduction.
 */
package com.garmedex.aivideo.bean.rebuild

data class StudyToolX(
    val id: String,
    val introduce: String,
    val tools_name: String
)
