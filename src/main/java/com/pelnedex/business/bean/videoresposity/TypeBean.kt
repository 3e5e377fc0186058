/*
 * Holds a type's id, name, pid and sort value, plus an optional list of FilterTypeBean tags.
 */
package com.pelnedex.business.bean.videoresposity

data class TypeBean(
    val id: String?,
    val name: String?,
    val pid: String?,
    val sort: Int?,
    val tagList: ArrayList<FilterTypeBean>?
)
