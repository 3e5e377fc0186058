/*
 * Pairs two integers: the last watched course class and the last progress.
 */
package com.garmedex.aivideo.bean

class RecordCoursePlayInfo(val lastWatchCourseClass: Int, val lastProgress: Int)
