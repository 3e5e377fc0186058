/*
 * Holds nullable province, city and area names with their ids, plus a level string.
 */
package com.garmedex.marketing.bean

data class Addres(val area: String?,
                  val area_id: String?,
                  val city_id: String?,
                  val city_name: String?,
                  val province_id: String?,
                  val level:String?,
                  val province_name: String?)
