/*
 * Holds one course record; only play_count and mine can change after construction.
 */
package com.garmedex.aivideo.bean

data class CourseBean(
    val id:String,
    val course_name:String,
    val course_type:Int,
    val teacher:String,
    val cover:String,
    val course_count:Int,
    var play_count:Int,
    var mine:Int,
    val state:Int,
    val mtime:String
)
