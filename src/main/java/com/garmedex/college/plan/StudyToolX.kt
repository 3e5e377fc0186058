/*
 * A study tool record whose name and resourceMipmapId are set later and stay out of data-class
 * equality.
 */
package com.garmedex.college.plan

data class  StudyToolX(
    val id: String,
    val introduce: String,
    val tools_name: String
){
    var name: String=""
    var resourceMipmapId:Int=0
}
