/*
 * Immutable paging numbers; as a data class, equality compares all four fields.
 */
package com.garmedex.aivideo.bean

data class PageBean(
    val current: Int,
    val total: Int,
    val pages: Int,
    val page_size: Int,
) {
}
