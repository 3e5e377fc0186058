/*
 * Wraps a list of cities in a single address property.
 */
package com.garmedex.marketing.bean

class SelectCityBean1(
        val address: List<SelectCityBean>
)
