/*
 * Holds five mutable index fields, each starting at zero until assigned.
 */
package com.garmedex.aivideo.bean

/**
 * 记录时间选择器选中的位置
 */
class SelectDatePosition {
    var yearIndex: Int = 0
    var monthIndex: Int = 0
    var dayIndex: Int = 0
    var hourIndex: Int = 0
    var minIndex: Int = 0
}
