/*
 * Pairs a nullable name with a nullable integer count.
 */
package com.garmedex.marketing.bean

data class Area(val count:Int?,val name:String?)
