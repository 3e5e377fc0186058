/*
 * Immutable holder of five nullable string lists, one for each named key such as douyin.
 */
package com.garmedex.common.bean

data class JsBean(
    val maichetong: List<String>?,
    val toutiao: List<String>?,
    val douyin: List<String>?,
    val kuaishou: List<String>?,
	val e_douyin: List<String>?
)
