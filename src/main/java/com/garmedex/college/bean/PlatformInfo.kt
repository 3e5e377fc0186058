/*
 * Holds one account's balance, kept as text, with its platform id.
 */
package com.garmedex.college.bean

data class PlatformInfo(
    val balance: String?,
    val platformId: String?
)
