/*
 * Nestable filter option: childList holds child options, and the mutable title, checked and
 * element flags are nullable Booleans that default to false.
 */
package com.pelnedex.business.bean.videoresposity

import java.util.ArrayList

data class FilterTypeBean(
    val id: String?,
    val name: String?,
    val pid: String?,
    val tagTypeId: String? = null,
    val tagTypeName: String? = null,
    val code: String? = null,
    val childList: ArrayList<FilterTypeBean>? = null,
    var isTitle: Boolean? = false,
    var isChecked: Boolean? = false,
    var isNeedElement:Boolean? = false,
)
