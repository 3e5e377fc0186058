/*
 * Holds expenditure figures as strings, plus a total-pay breakdown that can be reassigned after
 * construction.
 */
package com.garmedex.college.bean

data class PPHTLaunchPriceDetailsBean(
    val expenditureDy: String? ,
    val expenditureKs: String? ,
    val expenditureTotal: String? ,
    val releaseDay: String? ,
    var mPPHTLaunchPriceTotalPayBean : PPHTLaunchPriceTotalPayBean?
)
