/*
 * Pairs one page of items of type T with its paging numbers, kept in a nested class.
 */
package com.garmedex.aivideo.bean

data class PageInfo<T>(
    val pagination: Pagination,
    val list: List<T>
) {
    data class Pagination(
        val current: Int,
        val total: Int,
        val pages: Int,
        val page_size: Int
    )
}
