package com.garmedex.common.bean

/**
 * 编辑模块要传的信息
 */
data class CutVideoInfoBean(
	val path : String,
	val start : Long,
	val end : Long,
	val oDraftPath : String
)
