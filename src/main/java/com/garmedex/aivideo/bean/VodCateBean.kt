/*
 * Pairs two required string identifiers, a template group and a category.
 */
package com.garmedex.aivideo.bean

data class VodCateBean(
    val templateGroupId: String,
    val cateId: String,
)
