/*
 * Node of a nested filter list: each entry may hold child entries of the same type, and its var
 * fields (parent id and flags) can change after creation.
 */
package com.garmedex.template.colud_source_material.bean

import java.util.ArrayList

data class FilterTypeBean(
    val id: String?,
    val name: String?,
    var pid: String?,
    val tagTypeId:String? = null, //tag类型id
    val tagTypeName: String? = null, //tag类型名

    val code: String? = null,
    val childList: ArrayList<FilterTypeBean>? = null,
    var isTitle: Boolean? = false,
    var isChecked: Boolean? = false,
    var isNeedElement :Boolean? =false,
    var isSingleLevelClass :Boolean? =false
)
