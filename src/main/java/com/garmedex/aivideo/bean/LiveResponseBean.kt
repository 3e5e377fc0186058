/*
 * Holds token data; only next can be reassigned after construction.
 */
package com.garmedex.aivideo.bean

data class LiveResponseBean(
    val access_token: String?,
    val exprise_time: Int?,
    val token: String?,
    val user_id: Int?,
    var next:String?
)
