/*
 * Nullable dealer id and name, nested in both live ranking beans.
 */
package com.garmedex.rank.bean

data class Dealer(
    val dealer_id: String?,
    val dealer_name: String?,
)
