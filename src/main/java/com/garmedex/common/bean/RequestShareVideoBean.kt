/*
 * Holds the share-video fields, with every property allowed to be null.
 */
package com.garmedex.common.bean

class RequestShareVideoBean(
    val author_id: String?,
    val author_nickname: String?,
    val avatar: String?,
    val id: String?,
    val open_id: String?,
    val product: Product?
)
