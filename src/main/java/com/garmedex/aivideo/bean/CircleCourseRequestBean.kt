/*
 * Request fields carrying user, course, course class and finished flag values.
 */
package com.garmedex.aivideo.bean

data class CircleCourseRequestBean(
    val user_id:String,
    val course_id:String,
    val course_class_id:String,
    val is_finished:String
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; starts empty.
     */
    var ctime:String = ""
}
