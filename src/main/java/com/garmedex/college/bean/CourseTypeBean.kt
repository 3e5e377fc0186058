/*
 * Pairs a course category id with its name, and both may be null.
 */
package com.garmedex.college.bean

data class CourseTypeBean(val id: Int?, val courseCategoryName: String?)
