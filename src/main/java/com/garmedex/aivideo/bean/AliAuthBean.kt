/*
 * Holds a video id with its upload address and upload auth, all nullable.
 */
package com.garmedex.aivideo.bean

data class AliAuthBean(
    val requestId: String?,
    val videoId: String?,
    val uploadAddress: String?,
    val uploadAuth:String?,
)
