/*
 * Holds a case's sort order, lock flag, track index and in/out points.
 */
package com.garmedex.template.bean

data class CaseSimpleBean(val sort:Int, val isLock:Boolean,  val track_index:Int = 0 , var inPoint:Long, var outPoint:Long = 0L)
