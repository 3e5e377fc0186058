/*
 * Pairs a dealer_id with its dealer_name; either may be null.
 */
package com.garmedex.aivideo.bean

data class Dealer(
    val dealer_id: String?,

    val dealer_name: String?
)
