/*
 * Pairs an author_open_id with a fans_open_id; either may be null.
 */
package com.garmedex.marketing.bean

data class ReadMessageBean(
    val author_open_id: String?,
    val fans_open_id: String?
)
