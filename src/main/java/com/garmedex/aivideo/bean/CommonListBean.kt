/*
 * Wraps one page of items of any type with its PageBean pagination.
 */
package com.garmedex.aivideo.bean

data class CommonListBean<T>(
    val pagination: PageBean,
    val list: List<T>
)
