/*
 * Holds nullable city and province counts as two integers.
 */
package com.garmedex.marketing.bean

data class CityConfig (val cityCount: Int?,val provinceCount: Int?)
