/*
 * Font record with non-null fields; isDownLoad is mutable, starts false, and is left out of
 * equals.
 */
package com.garmedex.common.bean

data class FontBean(
	val id: String,
	val font_name: String,
	val md5: String,
	val path: String
) {
	var isDownLoad = false
}
