/*
 * Request fields with att_type, att_id, content and a reassignable material_url.
 */
package com.garmedex.aivideo.bean

data class CircleRequestBean(
    val att_type:String,
    val att_id:String,
    val content:String,
    var material_url:String
){
    /**
     * Declared in the body, so data-class equality and copy leave it out.
     */
    var course_id:String = ""
}
