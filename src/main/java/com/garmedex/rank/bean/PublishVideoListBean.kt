/*
 * Holds one published video entry, with cover, id, title, URL and dealer fields.
 */
package com.garmedex.rank.bean

data class PublishVideoListBean(
    val aweme_cover: String?,
    val aweme_id: String?,
    val aweme_title: String?,
    val aweme_url: String?,
    val dealer_id: String?,
    val dealer_name: String?
)
