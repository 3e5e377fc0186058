/*
 * Holds one course PPT link with its sort position. Every field may be null.
 */
package com.garmedex.aivideo.bean.rebuild

data class Ppt (
     var course_class_id: String?,
     var course_id: String?,
     var id: String?,
     var ppt_url: String?,
     var sort: Int?
)
