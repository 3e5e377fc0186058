/*
 * Holds one agreement record parsed from JSON by Gson. The id, fee and delivery-cycle fields also
 * accept alternate JSON keys. Status questions are answered by matching the string agreementStatus
 * against fixed codes.
 */
package com.garmedex.college.bean

import com.google.gson.annotations.SerializedName

data class PPHTLaunchAgreementBean(
    @SerializedName(value = "id", alternate = ["agreementId"])
    val id: String? = null,
    val agreementStatus: String? = null,
    val clueNumber: String? = null,
    val completionDays: String? = null,
    val confirmStatus: Int? = null,
    var finalConfirmationTime: String? = null,
    var dealerId: String? = null,
    var userId: String? = null,
    var originText: String? = null,
    var city: String? = null,
    var series: String? = null,
    var deliveryChannel: String? = null,
    var deliveryCity: String?,
    var targetCar: String?,
    @SerializedName(value = "deliveryFee", alternate = ["expense"])
    var deliveryFee: String?,
    @SerializedName(value = "deliveryStartTime", alternate = ["startDeliveryCycle"])
    var deliveryStartTime: String?,
    @SerializedName(value = "deliveryEndTime", alternate = ["endDeliveryCycle"])
    var deliveryEndTime: String?,
    var changeCount: Int? = null,
) {
    /**
     * Each check matches exactly one code. A null status, or a code such as "3", makes all four
     * checks return false.
     */
    fun waitReview(): Boolean = agreementStatus == "0"

    fun waitSure(): Boolean = agreementStatus == "1"

    fun executing(): Boolean = agreementStatus == "2"

    fun isEnd(): Boolean = agreementStatus == "4"
}
