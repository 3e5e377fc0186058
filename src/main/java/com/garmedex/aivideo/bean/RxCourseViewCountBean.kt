/*
 * Carries a course index and its view count, both nullable.
 */
package com.garmedex.aivideo.bean

class RxCourseViewCountBean(val index : Int?, val viewCount : Int?) {
}
