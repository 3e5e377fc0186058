/*
 * Carries a summary parsed by Gson: a nested balance, the last seven days' lead count and cost,
 * and a PPHTAdAgreement.
 */
package com.garmedex.common.bean.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class PPHTHome(
    @SerializedName("balanceVO") val balanceVO: BalanceVO?,
    @SerializedName("lastSevenDayAdClue") val lastSevenDayAdClue: Int?,
    @SerializedName("lastSevenDayAdCost") val lastSevenDayAdCost: String?,
    @SerializedName("newAgreement") val newAgreement: PPHTAdAgreement?
) {
    @Parcelize
    data class BalanceVO(
        @SerializedName("accountBalance") val accountBalance: String?,
        @SerializedName("accountBalanceDy") val accountBalanceDy: String?,
        @SerializedName("accountBalanceKs") val accountBalanceKs: String?
    ) : Parcelable
}
