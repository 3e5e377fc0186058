/*
 * Pairs a nullable daily charge sum string with a platform id, compared by value.
 */
package com.garmedex.college.bean

data class AdPlatformDailyChargeSum(val dailyChargeSum: String?,
                                    val platformId: String?)
