/*
 * Carries an optional Address and a nullable is_care_city flag.
 */
package com.garmedex.marketing.bean

data class MarketingDialogDataBean(
    val address: Address?,
    val is_care_city: Boolean?
)
