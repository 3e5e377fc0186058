/*
 * Bundles three required non-null strings, id, open_id and origin, as a request.
 */
package com.garmedex.aivideo.bean

data class VideoPublishStatusRequest(
    val id: String,
    val open_id: String,
    val origin: String,
)
