/*
 * Holds a nullable id, name, pid, sort value and list of FilterTypeBean tags.
 */
package com.garmedex.template.colud_source_material.bean

data class TypeBean(
    val id: String?,
    val name: String?,
    val pid: String?,
    val sort: Int?,
    val tagList: ArrayList<FilterTypeBean>?
)
