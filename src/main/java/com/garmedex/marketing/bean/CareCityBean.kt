/*
 * Wraps a nullable list of Addres entries under the address field.
 */
package com.garmedex.marketing.bean

data class CareCityBean (val address: List<Addres>?)
