/*
 * Pairs a car component's display name with its class id.
 */
package com.garmedex.template.colud_source_material.bean

data class CarComponentBean(
    val name: String,
    val classId: String
)
