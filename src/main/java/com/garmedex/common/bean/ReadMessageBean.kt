/*
 * Pairs an author open id with a fan open id, both nullable.
 */
package com.garmedex.common.bean

data class ReadMessageBean(
    val author_open_id: String?,
    val fans_open_id: String?
)
