/*
 * Holds only nullable province name, city name and area strings.
 */
package com.garmedex.marketing.bean

data class AddressBean (
    val province_name:String?,
    val city_name:String?,
    val area:String?
)
