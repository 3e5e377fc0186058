/*
 * Holds a dealer's city name and address, each possibly null.
 */
package com.garmedex.common.bean

data class AuthorInfoBean(
    val dealer_city_name:String?,
    val dealer_address:String?
)
