/*
 * Holds one adjustable fx parameter with its current and default value, allowed range, and menu
 * label and icon.
 */
package com.pelnedex.business.simple.image

import android.util.Range

data class ClipInfo(
    val type: String,//修改属性的fx名称
    val key: String,//修改属性的参数名
    var value: Double,
    var defValue: Double,//修改属性的默认值
    val range: Range<Int>,//修改属性的变动范围
    val isBothSides: Boolean,//修改属性的双向范围
    val menuName: String,
    val resDrawable: Int
)
