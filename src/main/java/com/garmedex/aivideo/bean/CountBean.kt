/*
 * Holds total, replied and unreplied counts, each as a nullable string.
 */
package com.garmedex.aivideo.bean

data class CountBean(
    val total: String?,
    val repliedCount: String?,
    val unReplyCount: String?
)
