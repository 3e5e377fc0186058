/*
 * Groups nine non-null video fields; only storyboard_count and product_type are Int.
 */
package com.garmedex.aivideo.bean

data class InsertVideoRequest(
	val id: String,
	val product_name: String,
	val product_url: String,
	val cover: String,
	val sort: String,
	val form: String,
	val storyboard_count: Int,
	val product_type: Int,
	val foreign_key: String,
)
