/*
 * Pairs a dealer's daily charge total with a per-platform list, all nullable.
 */
package com.garmedex.college.bean

data class PPHTLaunchPriceTotalPayBean(
    val adPlatformDailyChargeSumList: List<AdPlatformDailyChargeSum>? ,
    val dailyChargeSum: String? ,
    val dealerId: String?
)
