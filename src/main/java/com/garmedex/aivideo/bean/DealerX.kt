/*
 * Has the same nullable fields as Dealer, but the two types cannot be used in place of each other.
 */
package com.garmedex.aivideo.bean

data class DealerX(
    val dealer_id: String?,

    val dealer_name: String?
)
