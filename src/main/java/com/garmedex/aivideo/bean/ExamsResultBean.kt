/*
 * Carries one exam result, with all four fields non-null and no JSON key renaming.
 */
package com.garmedex.aivideo.bean

data class ExamsResultBean(
        val dealer_name: String,
        val is_resubmit: Int,
        val score: Double,
        val username: String
)
