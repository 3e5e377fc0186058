/*
 * Holds one dealer's place in a contribution ranking along with a watch count, and every field is
 * nullable.
 */
package com.garmedex.college.bean.dto

import com.google.gson.annotations.SerializedName

data class StoreContributionRanking(
    @SerializedName("dealerId")
    val dealerId: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("dealerName")
    val dealerName: String?,
    @SerializedName("watchCount")
    val watchCount: Int?,
)
